/*
 * Singleton entry point for the autocomplete and geocode requests. It forwards each one to the
 * rest API held by BaseManager and returns the Call without running it.
 */
package com.cytetec.db.rest;

import com.cytetec.models.map.GetAutoCompletes;
import com.cytetec.models.map.GetGeo;

import retrofit2.Call;

/**
 * Single entry point for the Places calls; each returns an unexecuted Call.
 */
public class ManagerAll extends BaseManager {
    /**
     * Created eagerly when the class loads, so every caller shares one instance.
     */
    private static final ManagerAll ourInstance = new ManagerAll();

    public static ManagerAll getInstance() {
        return ourInstance;
    }

    /**
     * The caller must enqueue or execute the returned Call. Nothing is sent until then.
     */
    public Call<GetAutoCompletes> getLocations(String input, String key, String token) {
        return getRestApi().getLocations(input, key, token);
    }

    public Call<GetGeo> getGeoComp(String placeId, String key) {
        return getRestApi().getGeoComp(placeId, key);
    }
}
