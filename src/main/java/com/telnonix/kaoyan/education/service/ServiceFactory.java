/*
 * Creates Retrofit service proxies over one shared OkHttpClient. The client's interceptor can
 * redirect every request to another server named by a system property, for every base URL alike.
 */
package com.telnonix.kaoyan.education.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: JSON read by Gson, calls as RxJava 1 Observables. When the
 * system property kaoyan.server is set, every call goes to that server, keeping its path
 * and query.
 */
public class ServiceFactory {

    /** Every call goes through this client, ClientSession's too. */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The property is read on every request, so setting or clearing it affects the
                    // next call without rebuilding anything.
                    String server = System.getProperty("kaoyan.server");
                    if (server != null && !server.isEmpty()) {
                        HttpUrl to = HttpUrl.get(server);
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                    }
                    return chain.proceed(request);
                }
            }).build();

    public static <T> T createService(String baseUrl, Class<T> serviceClass) {
        // Retrofit rejects a baseUrl that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
