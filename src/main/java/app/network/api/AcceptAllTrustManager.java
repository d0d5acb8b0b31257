/*
 * Forwards every client and server certificate check, and the accepted-issuer list, unchanged to
 * the trust manager from DefaultTrustHttpClientBuilder.createTrustManager(). A chain that delegate
 * rejects by throwing CertificateException is rejected here as well.
 */
package app.network.api;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AcceptAllTrustManager implements X509TrustManager {
    /** The platform's own trust manager, which every check is handed to. */
    private final X509TrustManager platformTrustManager = DefaultTrustHttpClientBuilder.createTrustManager();

    @Override
    public void checkClientTrusted(@Nullable X509Certificate[] certificates, @Nullable String authType) throws CertificateException {
        // Null certificate arrays and auth types are passed straight through, so how they are
        // handled is up to the delegate.
        platformTrustManager.checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(@Nullable X509Certificate[] certificates, @Nullable String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(certificates, authType);
    }

    @Override
    @NotNull
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
