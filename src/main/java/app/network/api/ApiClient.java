/*
 * Builds and holds the two Retrofit ApiService instances the app calls through. apiService uses
 * createOkHttpClient (shared timeouts, logging in debug, auth header, error toast).
 * legacyApiService uses createClient, which starts from DefaultTrustHttpClientBuilder's builder
 * and adds the same two interceptors. Both are built once in the static initializer and are
 * replaced by the two setters. Those setters rebuild the whole Retrofit stack and overwrite the
 * public static fields. The system property app.api.baseUrl, when set, overrides every URL passed
 * in or derived here.
 */
package app.network.api;

import app.network.retrofit.RetrofitProvider;
import app.network.retrofit.logging.LogInterceptor;
import app.ui.binding.AppContext;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

public final class ApiClient {
    @NotNull
    public static final ApiClient INSTANCE = new ApiClient();

    @NotNull
    public static ApiService apiService;
    @NotNull
    public static ApiService legacyApiService;

    static {
        // Mask bit 0 makes the constructor substitute its built-in default host for the null
        // argument. getHost() below ignores that field and returns the companion's debug or
        // release URL instead.
        ApiRetrofitBuilder retrofitBuilder = new ApiRetrofitBuilder(null, 1, null);
        // System.getProperty returns the property when it is set and falls back to getHost() only
        // when it is absent.
        Retrofit retrofit = retrofitBuilder
            .createRetrofit(INSTANCE.createOkHttpClient(), System.getProperty("app.api.baseUrl", retrofitBuilder.getHost()))
            .build();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        // This throws at class initialization if build() returned null, so ApiClient would fail to
        // load.
        Intrinsics.checkNotNullExpressionValue(retrofit, "retrofit");
        apiService = companion.create(retrofit, ApiService.class);

        // Mask value 1 makes createClientWithDefaults force enabled to true before calling
        // createClient.
        Retrofit retrofit2 = retrofitBuilder
            .createRetrofit(createClientWithDefaults(INSTANCE, false, 1, null), System.getProperty("app.api.baseUrl", retrofitBuilder.getServerUrl()))
            .build();
        Intrinsics.checkNotNullExpressionValue(retrofit2, "retrofit2");
        legacyApiService = companion.create(retrofit2, ApiService.class);
    }

    /**
     * Each set bit in mask stands for an argument left at its default. Only bit 0 is checked, and
     * it replaces enabled with true; marker is ignored. For example, a call with enabled false and
     * mask 1 still passes true.
     */
    public static OkHttpClient createClientWithDefaults(ApiClient apiClient, boolean enabled, int mask, Object marker) {
        if ((mask & 1) != 0) {
            enabled = true;
        }
        return apiClient.createClient(enabled);
    }

    @NotNull
    public final ApiService getApiService() {
        return apiService;
    }

    @NotNull
    public final ApiService getLegacyApiService() {
        return legacyApiService;
    }

    @NotNull
    public final OkHttpClient createOkHttpClient() {
        // OkHttp runs application interceptors in the order they are added. The debug
        // LogInterceptor from createClientBuilder therefore runs before AuthInterceptor adds the
        // access-token header, and ErrorToastInterceptor runs closest to the network.
        OkHttpClient.Builder okBuilder = createClientBuilder();
        okBuilder.addInterceptor(new AuthInterceptor());
        okBuilder.addInterceptor(new ErrorToastInterceptor());
        OkHttpClient okHttpClient = okBuilder.build();
        Intrinsics.checkNotNullExpressionValue(okHttpClient, "okBuilder.build()");
        return okHttpClient;
    }

    @NotNull
    public final OkHttpClient createClient(boolean enabled) {
        // Timeouts and logging from createClientBuilder are not applied here; this builder's
        // settings come only from DefaultTrustHttpClientBuilder.
        OkHttpClient.Builder okBuilder = new DefaultTrustHttpClientBuilder().getBuilder();
        okBuilder.addInterceptor(new AuthInterceptor());
        okBuilder.addInterceptor(new ErrorToastInterceptor());
        OkHttpClient okHttpClient = okBuilder.build();
        Intrinsics.checkNotNullExpressionValue(okHttpClient, "okBuilder.build()");
        return okHttpClient;
    }

    /**
     * Debug builds get 10-second connect, read and write timeouts plus LogInterceptor. Release
     * builds have no logging and a 30-second read timeout.
     */
    public final OkHttpClient.Builder createClientBuilder() {
        if (AppContext.isDebugEnabled()) {
            return new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor());
        }
        return new OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS);
    }

    /**
     * This replaces apiService for later getApiService() calls only; code already holding the old
     * instance keeps using it. A set app.api.baseUrl property still wins over httpServerPath.
     */
    public final void setApiServiceUrl(@NotNull String httpServerPath) {
        Intrinsics.checkNotNullParameter(httpServerPath, "httpServerPath");
        ApiRetrofitBuilder retrofitBuilder = new ApiRetrofitBuilder(null, 1, null);
        Retrofit retrofit = retrofitBuilder
            .createRetrofit(INSTANCE.createOkHttpClient(), System.getProperty("app.api.baseUrl", httpServerPath))
            .build();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        Intrinsics.checkNotNullExpressionValue(retrofit, "retrofit");
        apiService = companion.create(retrofit, ApiService.class);
    }

    /**
     * This mirrors setApiServiceUrl for legacyApiService, using the same client as the static
     * initializer.
     */
    public final void setLegacyApiUrl(@NotNull String httpServerPath) {
        Intrinsics.checkNotNullParameter(httpServerPath, "httpServerPath");
        ApiRetrofitBuilder retrofitBuilder = new ApiRetrofitBuilder(null, 1, null);
        Retrofit retrofit = retrofitBuilder
            .createRetrofit(createClientWithDefaults(INSTANCE, false, 1, null), System.getProperty("app.api.baseUrl", httpServerPath))
            .build();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        Intrinsics.checkNotNullExpressionValue(retrofit, "retrofit");
        legacyApiService = companion.create(retrofit, ApiService.class);
    }
}
