/*
 * Declares one GET call whose whole path is given per request, with the response parsed into
 * Model.
 */
package evreria.myapplication;

import evreria.myapplication.model.Model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface {
    @GET
    Call<Model> getAllIco(@Url String url);
}
