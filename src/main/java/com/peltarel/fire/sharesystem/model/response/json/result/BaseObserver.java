/*
 * Base observer for requests that return a ResultBean envelope: it turns failures into toast
 * messages and splits deliveries into overridable hooks. onError first lets the parent class
 * handle the throwable, then shows a message chosen by exception type; other throwable types get
 * no toast here. onNext reports a non-success code through ErrorToaster but still dispatches,
 * calling onResponse and then exactly one of onData or onNoData. The Companion's connectException
 * is also used by BasePageObserver.
 */
package com.peltarel.fire.sharesystem.model.response.json.result;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.binding.AppContext;
import app.network.retrofit.DefaultObserver;
import errors.DetailedException;
import app.network.api.ErrorToaster;
import com.blankj.utilcode.util.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseObserver<T> extends DefaultObserver<ResultBean<T>> {
    @NotNull
    public static final String TAG = "BaseObserver";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public void onError(@NotNull Throwable e) {
        super.onError(e);
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showLong("数据加载超时，请稍后重试!");
        } else if (e instanceof DetailedException) {
            // A DetailedException without detail text shows nothing.
            if (((DetailedException)e).getDetail() != null) {
                ToastUtils.showLong(((DetailedException)e).getDetail());
            }
        } else if (e instanceof ConnectException) {
            try {
                Companion.connectException((ConnectException)e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onNext(@NotNull ResultBean<T> t) {
        // 1 is the success code
        if (1 != t.getCode()) {
            ErrorToaster.INSTANCE.showError(t.getCode(), t.getMessage());
        }

        this.onResponse(t.getData(), t);
        // The choice rests only on whether data is null, not on the code, so a failed response
        // that still carries data reaches onData.
        if (t.getData() != null) {
            this.onData(t);
        } else {
            this.onNoData(t);
        }

    }

    /**
     * The three hooks are empty, so a subclass overrides only the ones it needs; onResponse runs
     * for every delivery, whether or not it has data.
     */
    public void onResponse(@Nullable T data, @NotNull ResultBean<T> t) {
    }

    public void onData(@NotNull ResultBean<T> t) {
    }

    public void onNoData(@NotNull ResultBean<T> t) {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void connectException(@NotNull ConnectException ex) {
            String message;
            // In debug mode the exception's message is appended to the toast
            if (NetworkUtils.isConnected()) {
                if (AppContext.isDebugEnabled()) {
                    message = "请检查是否允许APP联网权限(" + ex.getLocalizedMessage() + ')';
                } else {
                    message = "请检查是否允许APP联网权限";
                }
            } else if (AppContext.isDebugEnabled()) {
                message = "请检查手机网络是否正常(" + ex.getLocalizedMessage() + ')';
            } else {
                message = "请检查手机网络是否正常";
            }

            ToastUtils.showLong(message);
        }


    }
}
