/*
 * Builds, once when the class loads, the single ApiService that the rest of the program reaches
 * through the static service field. createClientBuilder picks timeouts and logging from the debug
 * flag. createOkHttpClient adds the token and error-toast interceptors on top of that builder. The
 * static block wraps the resulting client in Retrofit for the fixed base URL.
 */
package app.network;

import app.network.api.ApiRetrofitBuilder;
import app.network.api.ErrorToastInterceptor;
import app.network.retrofit.RetrofitProvider;
import app.network.retrofit.logging.LogInterceptor;
import app.ui.binding.AppContext;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ApiClient {
    @NotNull
    public static ApiService service;
    @NotNull
    public static final ApiClient INSTANCE = new ApiClient();

    @NotNull
    public final ApiService getService() {
        return service;
    }

    public final OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder;
        // Debug builds wait at most 10 s for reads and add the logger; other builds allow 30 s
        // reads and add no logger.
        if (AppContext.isDebugEnabled()) {
            builder = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).addInterceptor(new LogInterceptor());
            Intrinsics.checkNotNullExpressionValue(builder, "{\n            OkHttpClie…gInterceptor())\n        }");
        } else {
            builder = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS);
            Intrinsics.checkNotNullExpressionValue(builder, "{\n            OkHttpClie…gInterceptor())\n        }");
        }

        return builder;
    }

    @NotNull
    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder okBuilder = this.createClientBuilder();
        // OkHttp runs application interceptors in the order they were added, so in debug the
        // logger sees each request before TokenInterceptor adds the access-token header.
        okBuilder.addInterceptor(new TokenInterceptor());
        okBuilder.addInterceptor(new ErrorToastInterceptor());
        OkHttpClient client = okBuilder.build();
        Intrinsics.checkNotNullExpressionValue(client, "okBuilder.build()");
        return client;
    }

    static {
        // INSTANCE is declared above this block, so it is already set when its client is built
        // here.
        Retrofit retrofit = new ApiRetrofitBuilder(null, 1, null).createRetrofit(INSTANCE.createOkHttpClient(), "https://api.example/").build();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        Intrinsics.checkNotNullExpressionValue(retrofit, "retrofit");
        service = companion.create(retrofit, ApiService.class);
    }
}
