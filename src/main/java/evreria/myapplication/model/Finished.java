/*
 * Gson fills the three extra fields from the snake_case keys named below and keeps them as the raw
 * strings of the JSON, with no parsing. A Finished is still an Upcoming, so it travels as the same
 * Serializable extra.
 */
package evreria.myapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A finished ICO, which also has its coin's symbol, price and return.
 */
public class Finished extends Upcoming {

    @SerializedName("coin_symbol")
    @Expose
    private String coinSymbol;
    @SerializedName("price_usd")
    @Expose
    private String priceUsd;
    @SerializedName("all_time_roi")
    @Expose
    private String allTimeRoi;

    public String getCoinSymbol() {
        return coinSymbol;
    }

    public String getPriceUsd() {
        return priceUsd;
    }

    public String getAllTimeRoi() {
        return allTimeRoi;
    }
}
