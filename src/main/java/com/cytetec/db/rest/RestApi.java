package com.cytetec.db.rest;

import com.cytetec.models.map.GetAutoCompletes;
import com.cytetec.models.map.GetGeo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths are relative to BaseUrl.URL. Each method returns an unexecuted Call, which the caller must
 * enqueue or execute.
 */
public interface RestApi {
    /**
     *  Pobierz adres z google autocomplete
     */
    @GET("place/autocomplete/json")
    Call<GetAutoCompletes> getLocations(@Query("input") String input,@Query("key") String key,@Query("sessiontoken") String token);
    /**
     *  Pobierz bilgi adresu lat lng google autocomplete
     */
    @GET("geocode/json")
    Call<GetGeo> getGeoComp(@Query("place_id") String place_id, @Query("key") String key);

}
