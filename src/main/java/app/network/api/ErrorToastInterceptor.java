/*
 * For each non-2xx response, shows a short toast and still returns the response to the caller. The
 * toast text is the message field parsed from a ResultBean JSON body when one exists. Otherwise it
 * is "HTTP-" plus the status code and status line message. Successful responses pass through
 * untouched.
 */
package app.network.api;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import com.blankj.utilcode.util.GsonUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class ErrorToastInterceptor implements Interceptor {
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        // isSuccessful is true only for codes 200 to 299, so redirects that reach here also
        // trigger a toast.
        if (!response.isSuccessful()) {
            String toastText = null;
            ResponseBody responseBody = response.body();
            String statusMessage = response.message();
            int code = response.code();
            if (responseBody != null) {
                boolean isBodyEmpty;
                // string() reads the whole body into memory and consumes it, which is why the
                // response is rebuilt below.
                toastText = responseBody.string();
                // An empty body skips parsing and leaves toastText as "", which the fallback below
                // replaces.
                if (toastText == null || toastText.length() == 0) {
                    isBodyEmpty = true;
                } else {
                    isBodyEmpty = false;
                }
                String text = null;
                if (!isBodyEmpty) {
                    // The body was consumed above, so the response is rebuilt with the read content
                    MediaType contentType = responseBody.contentType();
                    // The same content type is kept so later consumers decode the body exactly as
                    // before.
                    response = response.newBuilder().body(ResponseBody.create(contentType, toastText)).build();
                    Intrinsics.checkNotNullExpressionValue(response, "response.newBuilder().bo…iaType, bodyStr)).build()");
                    try {
                        // A body that is not valid JSON throws and is ignored, leaving text null
                        // so the fallback status line is used.
                        ResultBean<?> resultBean = (ResultBean<?>) GsonUtils.fromJson(toastText, ResultBean.class);
                        if (!((resultBean == null ? null : resultBean.getMessage()) == null)) {
                            text = resultBean.getMessage();
                            Intrinsics.checkNotNull(text);
                            try {
                                Log.d("retrofit", Intrinsics.stringPlus("intercept: ", text));
                            } catch (Exception unused) {
                            }
                        }
                    } catch (Exception unused) {
                    }
                    // toastText becomes only the parsed message or null; the raw body text itself
                    // is never shown.
                    toastText = text;
                }
            }
            // For example, a 404 response with status message "Not Found" and no usable body gives
            // the toast "HTTP-404 Not Found".
            if (toastText == null || toastText.length() == 0) {
                toastText = Intrinsics.stringPlus("HTTP-", Integer.valueOf(code)) + ' ' + statusMessage;
            }
            ToastUtils.showShort(toastText);
        }
        return response;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
