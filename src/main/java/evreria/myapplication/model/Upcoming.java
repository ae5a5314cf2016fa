package evreria.myapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ICO of a list. Live and Finished ICOs carry these same fields; it is Serializable because it
 * travels to DetailsActivity as an intent extra.
 */
public class Upcoming implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("website_link")
    @Expose
    private String websiteLink;
    @SerializedName("icowatchlist_url")
    @Expose
    private String icowatchlistUrl;
    /**
     * Times stay the API's text and are never parsed here. Screens only put a prefix before them,
     * so "2017-09-01" shows as "Starting: 2017-09-01".
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getIcowatchlistUrl() {
        return icowatchlistUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
