/*
 * Builds an OkHttpClient.Builder whose TLS uses the platform's default trust store.
 * createTrustManager supplies an X509TrustManager. The constructor wraps it in a TLS SSLContext
 * and hands both the socket factory and the manager to OkHttp. Security failures become unchecked
 * RuntimeExceptions, so construction either yields a ready builder or throws.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public final class DefaultTrustHttpClientBuilder {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final OkHttpClient.Builder builder;

    /**
     * Returns the one builder made in the constructor, not a copy, so settings one caller adds are
     * seen by every later user of this instance.
     */
    @NotNull
    public final OkHttpClient.Builder getBuilder() {
        return this.builder;
    }

    public DefaultTrustHttpClientBuilder() {
        try {
            X509TrustManager trustManager = createTrustManager();
            TrustManager[] trustManagers = {trustManager};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            Intrinsics.checkNotNullExpressionValue(sslContext, "getInstance(\"TLS\")");
            // Null key managers mean no client certificate is offered. A null SecureRandom lets
            // the JSSE pick its default.
            sslContext.init(null, trustManagers, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(socketFactory, "sslContext.getSocketFactory()");
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(socketFactory, trustManager);
            Intrinsics.checkNotNullExpressionValue(okBuilder, "Builder()\n              …ketFactory, trustManager)");
            this.builder = okBuilder;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            // The loop returns the first X509TrustManager found.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
