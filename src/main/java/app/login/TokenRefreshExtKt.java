package app.login;

import com.peltarel.fire.sharesystem.model.response.json.NewToken;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultPageBean;

import app.storage.SessionManager;

import app.network.api.ApiClient;

import errors.FailureException;

import e.a.e_2;
import e.a.f_2;
import e.a.q.a;

import org.jetbrains.annotations.NotNull;

/**
 * 如果token失效，请求新token，然后再次请求getData，如果token没有失效，直接请求getData
 */
public final class TokenRefreshExtKt {

    @NotNull
    public static final <T> e_2<ResultBean<T>> refreshTokenBean(
            @NotNull e_2<ResultBean<T>> $this$refreshTokenBean
    ) {
        e_2<ResultBean<T>> result = TokenRefreshExtKt.refreshTokenFlow($this$refreshTokenBean)
                .l(e.a.j.b.a.a())
                .q(a.b());
        return result;
    }

    @NotNull
    public static final <T> e_2<ResultPageBean<T>> refreshTokenPage(
            @NotNull e_2<ResultPageBean<T>> $this$refreshTokenPage
    ) {
        e_2<ResultPageBean<T>> result = TokenRefreshExtKt.refreshTokenPageFlow($this$refreshTokenPage)
                .l(e.a.j.b.a.a())
                .q(a.b());
        return result;
    }

    @NotNull
    public static final <T> e_2<ResultBean<T>> refreshTokenFlow(
            @NotNull e_2<ResultBean<T>> $this$refreshTokenFlow
    ) {
        e_2<ResultBean<T>> origin = $this$refreshTokenFlow;
        e_2 result = origin
                .f(new e.a.m.e_2<ResultBean<T>, f_2<? extends ResultBean<?>>>() {

                    @Override
                    @NotNull
                    public f_2<? extends ResultBean<?>> a(@NotNull ResultBean<T> t) {
                        e_2 next;
                        if (t.tokenOutDate()) {
                            g.i_2<String, String> credentials = SessionManager.Companion.getLoginCredentials();
                            String acc = credentials.c();
                            String psd = credentials.d();
                            next = acc != null && psd != null ? ApiClient.Companion.getApiService().fetchNewToken(acc, psd) : e_2.d(new FailureException());
                        } else {
                            next = e_2.k(t);
                        }
                        return next;
                    }
                })
                .f(new e.a.m.e_2<ResultBean<?>, f_2<? extends ResultBean<T>>>() {

                    @Override
                    @NotNull
                    public f_2<? extends ResultBean<T>> a(@NotNull ResultBean<?> t) {
                        e_2 newtoken;
                        Object data = t.getData();
                        if (data instanceof NewToken) {
                            SessionManager.Companion.setTokenValue((NewToken) data);
                            newtoken = origin;
                        } else {
                            newtoken = e_2.k(t);
                        }
                        return newtoken;
                    }
                });
        return result;
    }

    @NotNull
    public static final <T> e_2<ResultPageBean<T>> refreshTokenPageFlow(
            @NotNull e_2<ResultPageBean<T>> $this$refreshTokenPageFlow
    ) {
        e_2<ResultPageBean<T>> origin = $this$refreshTokenPageFlow;
        e_2 result = origin.f(new e.a.m.e_2<ResultPageBean<T>, f_2<? extends Object>>() {

            @Override
            @NotNull
            public f_2<?> a(@NotNull ResultPageBean<T> t) {
                e_2 next;
                if (t.tokenOutDate()) {//过期
                    g.i_2<String, String> credentials = SessionManager.Companion.getLoginCredentials();
                    String acc = credentials.c();
                    String psd = credentials.d();
                    next = acc != null && psd != null ? ApiClient.Companion.getApiService().fetchNewToken(acc, psd) : e_2.d(new FailureException());
                } else {
                    next = e_2.k(t);
                }
                return next;
            }
        }).f(new e.a.m.e_2<Object, f_2<? extends ResultPageBean<T>>>() {

            @Override
            @NotNull
            public f_2<? extends ResultPageBean<T>> a(@NotNull Object t) {
                e_2 newtoken;
                if (t instanceof ResultBean) {
                    Object data = ((ResultBean) t).getData();
                    if (data instanceof NewToken) {
                        SessionManager.Companion.setTokenValue((NewToken) data);
                        newtoken = origin;
                    } else {
                        newtoken = e_2.k((ResultPageBean) t);
                    }
                } else {
                    newtoken = e_2.k((ResultPageBean) t);
                }
                return newtoken;
            }
        });
        return result;
    }
}
