/*
 * Gson maps the JSON field "ico" onto one Ico object, which the fragments read through getIco.
 */
package evreria.myapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model {

    @SerializedName("ico")
    @Expose
    private Ico ico;

    public Ico getIco() {
        return ico;
    }

    public void setIco(Ico ico) {
        this.ico = ico;
    }
}
