package app.network.api;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import d.d.a.c.m;

import g.a0.d.l;

import i.a0;
import i.b0;
import i.i0;
import i.j0;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class ErrorToastInterceptor implements a0 {
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    @NotNull
    public i0 a(@NotNull a0.a chain) throws IOException {
        l.f(chain, "chain");
        i0 response = chain.b(chain.j());
        l.e(response, "chain.proceed(request)");
        if (!response.t()) {
            String toastText = null;
            j0 responseBody = response.c();
            String statusMessage = response.v();
            int code = response.e();
            if (responseBody != null) {
                boolean isBodyEmpty;
                toastText = responseBody.C();
                if (toastText == null || toastText.length() == 0) {
                    isBodyEmpty = true;
                } else {
                    isBodyEmpty = false;
                }
                String text = null;
                if (!isBodyEmpty) {
                    // The body was consumed above, so the response is rebuilt with the read content
                    b0 contentType = responseBody.g();
                    response = response.C().b(j0.k(contentType, toastText)).c();
                    l.e(response, "response.newBuilder().bo…iaType, bodyStr)).build()");
                    try {
                        ResultBean<?> resultBean = (ResultBean<?>) m.d(toastText, ResultBean.class);
                        if (!((resultBean == null ? null : resultBean.getMessage()) == null)) {
                            text = resultBean.getMessage();
                            l.c(text);
                            try {
                                Log.d("retrofit", l.m("intercept: ", text));
                            } catch (Exception unused) {
                            }
                        }
                    } catch (Exception unused) {
                    }
                    toastText = text;
                }
            }
            if (toastText == null || toastText.length() == 0) {
                toastText = l.m("HTTP-", Integer.valueOf(code)) + ' ' + ((Object) statusMessage);
            }
            ToastUtils.y(toastText);
        }
        return response;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g.a0.d.g_2 marker) {
            this();
        }
    }
}
