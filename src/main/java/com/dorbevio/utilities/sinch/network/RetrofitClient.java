package com.dorbevio.utilities.sinch.network;

import android.os.Handler;
import android.os.Looper;

import com.dorbevio.application.BaseApplication;

import java.io.File;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients of the app's servers. When the system property backend.url is set (a
 * local stand-in server; unset on a device), every request goes to that address with its path and
 * query kept.
 */
public final class RetrofitClient {

    private static RetrofitClient retrofitClient;
    private static RetrofitClient retrofitWithCacheClient;
    private final RetrofitService apiObject;

    private RetrofitClient(boolean withCache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String backendUrl = System.getProperty("backend.url");
        if (backendUrl != null) {
            HttpUrl backend = HttpUrl.get(backendUrl);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build())
                    .build()));
        }
        if (withCache) {
            builder.cache(new Cache(new File(BaseApplication.getContext().getCacheDir(), "http"), 10 * 1024 * 1024));
        }
        apiObject = new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(builder.build())
                // The repositories set LiveData values in their callbacks, which must be on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static synchronized RetrofitClient getRetrofitClient() {
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient(false);
        }
        return retrofitClient;
    }

    public static synchronized RetrofitClient getRetrofitWithCacheClient() {
        if (retrofitWithCacheClient == null) {
            retrofitWithCacheClient = new RetrofitClient(true);
        }
        return retrofitWithCacheClient;
    }

    public RetrofitService getApiObject() {
        return apiObject;
    }
}
