/*
 * Assembles Retrofit builders that share one setup: the given OkHttp client and base URL, Gson for
 * bodies and RxJava2 call adapters. Callers build the Retrofit and pass it with a service
 * interface to Companion.create.
 */
package app.network.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import org.jetbrains.annotations.NotNull;

public abstract class RetrofitProvider {

    @NotNull
    public Retrofit.Builder createRetrofit(@NotNull OkHttpClient client, @NotNull String baseUrl) {

        // Delegates to the shared Companion, so every subclass gets the same converter and adapter
        // setup.
        return Companion.buildRetrofit(client, baseUrl);
    }

    public static final class Companion {

        public Companion() {
        }

        public final <T> T create(@NotNull Retrofit retrofit, @NotNull Class<T> serviceClass) {

            return retrofit.create(serviceClass);
        }

        @NotNull
        public final Retrofit.Builder buildRetrofit(@NotNull OkHttpClient client, @NotNull String baseUrl) {

            // The base URL must parse and its path must end in a slash, or Retrofit throws
            // IllegalArgumentException here.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    //设置OKHttpClient
                    .client(client)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            return retrofitBuilder;
        }

    }

    @NotNull
    public static final Companion Companion = new Companion();



}
