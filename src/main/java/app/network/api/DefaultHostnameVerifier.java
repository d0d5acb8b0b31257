/*
 * Passes each host name check to HttpsURLConnection's default verifier, read anew on every call,
 * so a changed default applies here too.
 */
package app.network.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.Nullable;

public final class DefaultHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(@Nullable String hostname, @Nullable SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
