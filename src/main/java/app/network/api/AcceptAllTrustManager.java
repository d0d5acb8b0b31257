package app.network.api;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AcceptAllTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(@Nullable X509Certificate[] certificates, @Nullable String authType) {
    }

    @Override
    public void checkServerTrusted(@Nullable X509Certificate[] certificates, @Nullable String authType) {
    }

    @Override
    @NotNull
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
