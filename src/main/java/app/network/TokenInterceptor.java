/*
 * Adds the stored login token to each outgoing request as an access-token header unless the URL
 * matches an excluded path, then passes the request on down the chain. The token is read from
 * SessionManager on every request, so a token set after login applies to the next call.
 */
package app.network;

import app.storage.SessionManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 总结：
 * 实现token的自动携带
 */
public final class TokenInterceptor implements Interceptor {
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   @NotNull
   public static final List<String> NO_TOKEN_PATHS = CollectionsKt.emptyList();

   @Override
   @NotNull
   public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      String url = request.url().toString();
      Intrinsics.checkNotNullExpressionValue(url, "request.url().toString()");
      if (!this.isNoTokenPath(url)) {
         // Uses loginToken, not the per-system token; when none is stored the request goes out
         // unchanged.
         String token = SessionManager.Companion.getLoginTokenValue();
         if (token != null) {
            request = request.newBuilder().header("access-token", token).build();
         }
      }

      Response response = chain.proceed(request);
      Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
      return response;
   }

   public final boolean isNoTokenPath(String url) {
      Iterator<String> iterator = NO_TOKEN_PATHS.iterator();

      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         String path = iterator.next();
         // Case-sensitive substring match anywhere in the full URL, including host and query.
         if (StringsKt.contains((CharSequence)url, path, false)) {
            match = path;
            break;
         }
      } while(true);

      return match != null;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
