package com.cytetec.models.map;

/**
 * One autocomplete suggestion; place_id feeds the geocode call.
 */
public class Prediction {
    private String description;
    private String place_id;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return place_id;
    }
}
