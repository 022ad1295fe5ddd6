/*
 * Builds a Retrofit instance with Gson conversion for a given base URL and exposes its RestApi
 * proxy; each instance builds its own.
 */
package com.cytetec.db.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    public RestApi mRestApi;

    public RetrofitClient(String url) {

        // Retrofit needs the base URL to end in a slash, and callbacks are posted to the main
        // looper so handlers can touch views.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mRestApi = retrofit.create(RestApi.class);
    }

    public RestApi getRestApi() {
        return mRestApi;
    }

}
