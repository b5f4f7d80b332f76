/*
 * Provides the HTTP layer. It builds an OkHttp client whose interceptor adds the stored access
 * token to requests, a Retrofit instance with Gson conversion and RxJava2 call adapters, the
 * NetworkService that Retrofit implements, and a Service wrapping it. Each provider takes the one
 * before it as input, so Dagger builds them in that order and shares the singletons with every
 * consumer of Service.
 */
package com.selmenia.android.network;

import android.content.Context;

import com.selmenia.android.BuildConfig;
import com.selmenia.android.util.LoginUtil;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit stack. The base URL is BuildConfig.API_BASE_URL unless the system property
 * api.base.url names another server.
 */
@Module
public class NetworkModule {

    /**
     * The property is read only when the Retrofit singleton is first built. Changing it after that
     * has no effect on the cached instance.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    @Provides
    @Singleton
    Retrofit provideCall(final LoginUtil loginUtil, final Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Every call carries the stored session token, when there is one.
                        String token = loginUtil.getAccessToken(context);
                        Request.Builder request = chain.request().newBuilder();
                        // The token is read on every request rather than once, so a token saved
                        // after sign-in is sent without rebuilding the client. A null or empty
                        // token leaves the request as it was.
                        if (token != null && !token.isEmpty()) {
                            // The stored token is the whole header value; no scheme prefix is
                            // added.
                            request.header("Authorization", token);
                        }
                        return chain.proceed(request.build());
                    }
                })
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.API_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    NetworkService providesNetworkService(Retrofit retrofit) {
        return retrofit.create(NetworkService.class);
    }

    @Provides
    @Singleton
    Service providesService(NetworkService networkService) {
        return new Service(networkService);
    }
}
