package app.network.api;

import app.network.retrofit.RetrofitProvider;
import app.network.retrofit.logging.LogInterceptor;
import app.ui.binding.AppContext;

import g.a0.d.l;

import i.d0;

import java.util.concurrent.TimeUnit;

import k.u;

import org.jetbrains.annotations.NotNull;

public final class ApiClient {
    @NotNull
    public static final ApiClient INSTANCE = new ApiClient();

    @NotNull
    public static ApiService apiService;
    @NotNull
    public static ApiService legacyApiService;

    static {
        ApiRetrofitBuilder retrofitBuilder = new ApiRetrofitBuilder(null, 1, null);
        u retrofit = retrofitBuilder
            .createRetrofit(INSTANCE.createOkHttpClient(), retrofitBuilder.getHost())
            .e();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        l.e(retrofit, "retrofit");
        apiService = companion.create(retrofit, ApiService.class);

        u retrofit2 = retrofitBuilder
            .createRetrofit(createClientWithDefaults(INSTANCE, false, 1, null), retrofitBuilder.getServerUrl())
            .e();
        l.e(retrofit2, "retrofit2");
        legacyApiService = companion.create(retrofit2, ApiService.class);
    }

    public static d0 createClientWithDefaults(ApiClient apiClient, boolean enabled, int mask, Object marker) {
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
    public final d0 createOkHttpClient() {
        d0.b_2 okBuilder = createClientBuilder();
        okBuilder.a(new AuthInterceptor());
        okBuilder.a(new ErrorToastInterceptor());
        d0 okHttpClient = okBuilder.b();
        l.e(okHttpClient, "okBuilder.build()");
        return okHttpClient;
    }

    @NotNull
    public final d0 createClient(boolean enabled) {
        d0.b_2 okBuilder = new UnsafeHttpClientBuilder().getBuilder();
        okBuilder.a(new AuthInterceptor());
        okBuilder.a(new ErrorToastInterceptor());
        d0 okHttpClient = okBuilder.b();
        l.e(okHttpClient, "okBuilder.build()");
        return okHttpClient;
    }

    public final d0.b_2 createClientBuilder() {
        if (AppContext.isDebugEnabled()) {
            return new d0.b_2()
                .c(10L, TimeUnit.SECONDS)
                .e(10L, TimeUnit.SECONDS)
                .g(10L, TimeUnit.SECONDS)
                .a(new LogInterceptor());
        }
        return new d0.b_2()
            .c(10L, TimeUnit.SECONDS)
            .e(30L, TimeUnit.SECONDS)
            .g(10L, TimeUnit.SECONDS);
    }

    public final void setApiServiceUrl(@NotNull String httpServerPath) {
        l.f(httpServerPath, "httpServerPath");
        ApiRetrofitBuilder retrofitBuilder = new ApiRetrofitBuilder(null, 1, null);
        u retrofit = retrofitBuilder
            .createRetrofit(INSTANCE.createOkHttpClient(), httpServerPath)
            .e();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        l.e(retrofit, "retrofit");
        apiService = companion.create(retrofit, ApiService.class);
    }

    public final void setLegacyApiUrl(@NotNull String httpServerPath) {
        l.f(httpServerPath, "httpServerPath");
        ApiRetrofitBuilder retrofitBuilder = new ApiRetrofitBuilder(null, 1, null);
        u retrofit = retrofitBuilder
            .createRetrofit(createClientWithDefaults(INSTANCE, false, 1, null), httpServerPath)
            .e();
        RetrofitProvider.Companion companion = RetrofitProvider.Companion;
        l.e(retrofit, "retrofit");
        legacyApiService = companion.create(retrofit, ApiService.class);
    }
}
