/*
 * Builds a RestApi from the cytetec.mapsUrl system property, else BaseUrl.URL.
 */
package com.cytetec.db.rest;

public class BaseManager {

    protected RestApi getRestApi() {
        return new RetrofitClient(System.getProperty("cytetec.mapsUrl", BaseUrl.URL)).getRestApi();
    }
}
