/*
 * Supplies the base URLs that ApiClient hands to Retrofit. The URL comes from whether debug is
 * enabled: a mutable static base URL in debug and fixed hosts otherwise. The host passed to the
 * constructor is stored but does not affect getHost().
 */
package app.network.api;

import app.network.retrofit.RetrofitProvider;
import app.ui.binding.AppContext;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ApiRetrofitBuilder extends RetrofitProvider {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public static String baseUrl = "http://192.168.56.141:8080";
    @NotNull
    public final String host;

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public ApiRetrofitBuilder(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "hostPub");
        this.host = str;
    }

    /**
     * This returns the companion's debug or release URL, not the host field set by the
     * constructor.
     */
    @NotNull
    public String getHost() {
        return companion.getDefaultUrl();
    }

    @NotNull
    public final String getServerUrl() {
        // The main and legacy services reach different servers. This method picks the legacy
        // gateway host, which changes between debug and release.
        if (AppContext.isDebugEnabled()) {
            return "https://192.168.56.162:41300/";
        }
        return "https://gateway.example:41300/";
    }

    /**
     * Mask bit 0 means the host argument was omitted, so the fixed release URL is used instead of
     * str.
     */
    public ApiRetrofitBuilder(String str, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "http://cloud.example:8080/" : str);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final String getBaseUrl() {
            return ApiRetrofitBuilder.getBaseUrl();
        }

        @NotNull
        public final String getDefaultUrl() {
            // The debug check runs on each call, so a toggle at runtime changes the result for
            // later Retrofit builds.
            if (AppContext.isDebugEnabled()) {
                return getBaseUrl();
            }
            return "http://cloud.example:8080/";
        }
    }
}
