package evreria.myapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "ico" object of a response; each path fills only its own list.
 */
public class Ico {

    /**
     * A list whose key is absent from the response stays null, not empty, since Gson leaves
     * missing fields unset.
     */
    @SerializedName("live")
    @Expose
    private List<Live> live;
    @SerializedName("upcoming")
    @Expose
    private List<Upcoming> upcoming;
    @SerializedName("finished")
    @Expose
    private List<Finished> finished;

    public List<Live> getLive() {
        return live;
    }

    public List<Upcoming> getUpcoming() {
        return upcoming;
    }

    public List<Finished> getFinished() {
        return finished;
    }
}
