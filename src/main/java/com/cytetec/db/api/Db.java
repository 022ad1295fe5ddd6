/*
 * Builds one Retrofit instance and creates the three repository interfaces from it. The base URL
 * is Routes.baseUrl unless the cytetec.baseUrl system property is set. Dates are parsed with the
 * given pattern, and callbacks are posted to the main looper so they may touch views. With a
 * stored token, every request also gets an Authorization header.
 */
package com.cytetec.db.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.cytetec.db.Routes;
import com.cytetec.db.repositories.MobileRepository;
import com.cytetec.db.repositories.OrderRepository;
import com.cytetec.db.repositories.UserRepository;
import com.cytetec.tools.S;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the repositories on Routes.baseUrl (the system property cytetec.baseUrl overrides it).
 * With a context, every request carries the stored token as a Bearer header. Callbacks run on the
 * main thread.
 */
public class Db {
    private final Retrofit retrofit;

    public Db() {
        this(null);
    }

    public Db(Context context) {
        // The token is read once, when Db is built. A Db made before sign-in keeps sending no
        // header, even after a token is saved.
        String token = S.getToken(context);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Without a token no interceptor is added, so requests go out without an Authorization
        // header.
        if (token != null)
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()));
        // The system property is read on each construction, so setting it before building a Db
        // redirects all its repositories.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cytetec.baseUrl", Routes.baseUrl))
                .client(client.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").create()))
                .build();
    }

    /**
     * Each getter creates a new proxy from the shared Retrofit, with the same client, URL and
     * converter.
     */
    public MobileRepository getMobileRepository() {
        return retrofit.create(MobileRepository.class);
    }

    public UserRepository getUserRepository() {
        return retrofit.create(UserRepository.class);
    }

    public OrderRepository getOrderRepository() {
        return retrofit.create(OrderRepository.class);
    }
}
