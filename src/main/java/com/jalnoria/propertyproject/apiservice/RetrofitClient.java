package com.jalnoria.propertyproject.apiservice;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit with OkHttp, Gson and the RxJava2 call adapter. The system property "server.baseUrl",
 * when set, takes the place of the base URL given (the start and the tests point it at the
 * server on this machine).
 */
public class RetrofitClient {
    public static final String BASE_URL_SETTING = "server.baseUrl";
    private final Retrofit retrofit;

    public RetrofitClient(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
