package com.cytetec.models.map;

import java.util.List;

/**
 * Reply of the Geocoding call (geocode/json); field names follow its JSON.
 */
public class GetGeo {
    public List<Result> results;

    public static class Result {
        public String formatted_address;
        public Geometry geometry;
    }

    public static class Geometry {
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
