/*
 * Wraps a request Observable so that an expired-token reply triggers a token refresh and one rerun
 * of the request. The Flow methods build the chain: a first flatMap swaps an expired reply for a
 * fetchNewToken call using the stored login credentials. A second flatMap stores a returned
 * NewToken in SessionManager and resubscribes to the original request. The Bean and Page wrappers
 * add threading, subscribing on the IO scheduler and observing on the Android main thread.
 * Single-result and paged replies follow the same steps with different type checks.
 */
package app.login;

import com.peltarel.fire.sharesystem.model.response.json.NewToken;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultPageBean;

import app.storage.SessionManager;

import app.network.api.ApiClient;

import errors.FailureException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 如果token失效，请求新token，然后再次请求getData，如果token没有失效，直接请求getData
 */
public final class TokenRefreshExtKt {

    @NotNull
    public static final <T> Observable<ResultBean<T>> refreshTokenBean(
            @NotNull Observable<ResultBean<T>> $this$refreshTokenBean
    ) {
        // subscribeOn puts the request and any refresh on the IO scheduler; observeOn moves every
        // callback to the main thread, so subscribers may touch UI state.
        Observable<ResultBean<T>> result = TokenRefreshExtKt.refreshTokenFlow($this$refreshTokenBean)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        return result;
    }

    @NotNull
    public static final <T> Observable<ResultPageBean<T>> refreshTokenPage(
            @NotNull Observable<ResultPageBean<T>> $this$refreshTokenPage
    ) {
        Observable<ResultPageBean<T>> result = TokenRefreshExtKt.refreshTokenPageFlow($this$refreshTokenPage)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        return result;
    }

    @NotNull
    public static final <T> Observable<ResultBean<T>> refreshTokenFlow(
            @NotNull Observable<ResultBean<T>> $this$refreshTokenFlow
    ) {
        Observable<ResultBean<T>> origin = $this$refreshTokenFlow;
        Observable result = origin
                .flatMap(new io.reactivex.functions.Function<ResultBean<T>, ObservableSource<? extends ResultBean<?>>>() {

                    @Override
                    @NotNull
                    public ObservableSource<? extends ResultBean<?>> apply(@NotNull ResultBean<T> t) {
                        Observable next;
                        // An expired reply is dropped and replaced by the token request; a missing
                        // account or password fails the stream with FailureException instead.
                        if (t.tokenOutDate()) {
                            kotlin.Pair<String, String> credentials = SessionManager.Companion.getLoginCredentials();
                            String acc = credentials.getFirst();
                            String psd = credentials.getSecond();
                            next = acc != null && psd != null ? ApiClient.INSTANCE.getApiService().fetchNewToken(acc, psd) : Observable.error(new FailureException());
                        } else {
                            next = Observable.just(t);
                        }
                        return next;
                    }
                })
                .flatMap(new io.reactivex.functions.Function<ResultBean<?>, ObservableSource<? extends ResultBean<T>>>() {

                    @Override
                    @NotNull
                    public ObservableSource<? extends ResultBean<T>> apply(@NotNull ResultBean<?> t) {
                        Observable newtoken;
                        Object data = t.getData();
                        // A NewToken payload marks a refresh reply: the token is saved first, then
                        // origin is subscribed again so the retried request uses it. The retry's
                        // result bypasses both flatMaps, so a second expiry is delivered as is,
                        // not refreshed again.
                        if (data instanceof NewToken) {
                            SessionManager.Companion.setTokenValue((NewToken) data);
                            newtoken = origin;
                        } else {
                            // Either an untouched reply from the first step, or a refresh reply
                            // without a token, which is passed on in place of the request's own
                            // result.
                            newtoken = Observable.just(t);
                        }
                        return newtoken;
                    }
                });
        return result;
    }

    @NotNull
    public static final <T> Observable<ResultPageBean<T>> refreshTokenPageFlow(
            @NotNull Observable<ResultPageBean<T>> $this$refreshTokenPageFlow
    ) {
        Observable<ResultPageBean<T>> origin = $this$refreshTokenPageFlow;
        Observable result = origin.flatMap(new io.reactivex.functions.Function<ResultPageBean<T>, ObservableSource<? extends Object>>() {

            @Override
            @NotNull
            public ObservableSource<?> apply(@NotNull ResultPageBean<T> t) {
                Observable next;
                if (t.tokenOutDate()) {//过期
                    kotlin.Pair<String, String> credentials = SessionManager.Companion.getLoginCredentials();
                    String acc = credentials.getFirst();
                    String psd = credentials.getSecond();
                    next = acc != null && psd != null ? ApiClient.INSTANCE.getApiService().fetchNewToken(acc, psd) : Observable.error(new FailureException());
                } else {
                    next = Observable.just(t);
                }
                return next;
            }
        }).flatMap(new io.reactivex.functions.Function<Object, ObservableSource<? extends ResultPageBean<T>>>() {

            @Override
            @NotNull
            public ObservableSource<? extends ResultPageBean<T>> apply(@NotNull Object t) {
                Observable newtoken;
                // A refresh reply is a ResultBean; a NewToken in it re-runs origin as in
                // refreshTokenFlow.
                if (t instanceof ResultBean) {
                    Object data = ((ResultBean) t).getData();
                    if (data instanceof NewToken) {
                        SessionManager.Companion.setTokenValue((NewToken) data);
                        newtoken = origin;
                    } else {
                        // A ResultBean without a token passes only if it is also a ResultPageBean;
                        // anything else becomes a FailureException.
                        newtoken = t instanceof ResultPageBean ? Observable.just((ResultPageBean) t) : Observable.error(new FailureException());
                    }
                } else {
                    // Values that are not ResultBean at all are taken to be the page reply
                    // forwarded untouched by the first step.
                    newtoken = Observable.just((ResultPageBean) t);
                }
                return newtoken;
            }
        });
        return result;
    }
}
