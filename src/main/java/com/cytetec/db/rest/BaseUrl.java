/*
 * Holds the default base URL that BaseManager uses when no property overrides it.
 */
package com.cytetec.db.rest;

public class BaseUrl {
    public static final String URL = "https://maps.googleapis.com/maps/api/";
}
