package com.cytetec.db.rest;

public class BaseManager {

    /**
     * Builds a new Retrofit client on every call; nothing is cached.
     */
    protected RestApi getRestApi() {
        return new RetrofitClient(BaseUrl.URL).getRestApi();
    }
}
