package evreria.myapplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit requires the base URL to end with a slash. The ICO path constants below are
     * relative to it.
     */
    public static final String BASE_URL = "https://api.icowatchlist.com/public/v1/";
    public static final String UPCOMING_ICO = "upcoming/";
    public static final String LIVE_ICO = "live/";
    public static final String finished_ICO = "finished/";
    private static Retrofit retrofit = null;

    /**
     * Builds the Retrofit client on first use, with Gson for responses, and returns that same
     * instance on every later call. The system property "ico.api.url", where set, replaces
     * BASE_URL.
     */
    public static Retrofit getClient() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("ico.api.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
