package app.network.api;

import g.a0.d.l;

import i.d0;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public final class UnsafeHttpClientBuilder {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public final d0.b_2 builder;

    @NotNull
    public final d0.b_2 getBuilder() {
        return this.builder;
    }

    public UnsafeHttpClientBuilder() {
        try {
            X509TrustManager trustManager = createTrustManager();
            TrustManager[] trustManagers = {trustManager};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            l.e(sslContext, "getInstance(\"TLS\")");
            sslContext.init(null, trustManagers, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            l.e(socketFactory, "sslContext.getSocketFactory()");
            d0.b_2 okBuilder = new d0.b_2()
                .f(socketFactory, trustManager);
            l.e(okBuilder, "Builder()\n              …ketFactory, trustManager)");
            this.builder = okBuilder;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public final X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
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

        public Companion(g.a0.d.g_2 marker) {
            this();
        }
    }
}
