package app.network.api;

import app.storage.SessionManager;

import g.a0.d.l;

import g.f0.o;

import g.v.j_2;

import i.a0;
import i.g0;
import i.i0;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AuthInterceptor implements a0 {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    public static final List<String> noAuthPaths = j_2.e();

    @Override
    @NotNull
    public i0 a(@NotNull a0.a chain) throws IOException {
        l.f(chain, "chain");
        g0 original = chain.j();
        String url = original.i().toString();
        l.e(url, "request.url().toString()");
        if (!isNoAuthUrl(url)) {
            String token = SessionManager.companion.getFireUnitInfo();
            if (token != null) {
                original = original.g().a("access-token", token).b();
            }
        }
        i0 response = chain.b(original);
        l.e(response, "chain.proceed(request)");
        return response;
    }

    // True when the URL starts with one of the paths that are sent without a token
    public final boolean isNoAuthUrl(String url) {
        for (String path : noAuthPaths) {
            if (o.w(url, path, false, 2, null)) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(g.a0.d.g_2 marker) {
            this();
        }
    }
}
