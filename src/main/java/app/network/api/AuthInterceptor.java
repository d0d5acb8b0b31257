/*
 * Adds the current session token as an access-token header to each outgoing request whose URL does
 * not match an entry in noAuthPaths. With that list empty, every request is sent with the header
 * whenever SessionManager has a token.
 */
package app.network.api;

import app.storage.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AuthInterceptor implements Interceptor {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * This list is empty and immutable, so isNoAuthUrl always returns false as written.
     */
    @NotNull
    public static final List<String> noAuthPaths = CollectionsKt.emptyList();

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request original = chain.request();
        String url = original.url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url().toString()");
        if (!isNoAuthUrl(url)) {
            // The token is read on each request, so a login or logout takes effect on the next
            // call. When it is null, the request goes out unchanged.
            String token = SessionManager.Companion.getTokenValue();
            if (token != null) {
                // addHeader appends rather than replaces, so a request that already carries
                // access-token ends up with two values.
                original = original.newBuilder().addHeader("access-token", token).build();
            }
        }
        Response response = chain.proceed(original);
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }

    // True when the URL contains one of the paths that are sent without a token
    public final boolean isNoAuthUrl(String url) {
        for (String path : noAuthPaths) {
            // Matching is a case-sensitive substring search over the full URL, query string
            // included.
            if (StringsKt.contains(url, path, false)) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
