/*
 * Follows the same error and dispatch flow as BaseObserver, but for ResultPageBean envelopes that
 * add paging counts: onError toasts by exception type and reuses BaseObserver's connection
 * message, and onNext reports a non-success code, then calls onResponse followed by onData or
 * onNoData according to whether data is null.
 */
package com.peltarel.fire.sharesystem.model.response.json.result;

import com.blankj.utilcode.util.ToastUtils;

import app.network.retrofit.DefaultObserver;
import errors.DetailedException;
import app.network.api.ErrorToaster;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BasePageObserver<T> extends DefaultObserver<ResultPageBean<T>> {

    @Override
    public void onError(@NotNull Throwable e) {
        super.onError(e);
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showLong("数据加载超时，请稍后重试!");
        } else if (e instanceof DetailedException) {
            if (((DetailedException)e).getDetail() != null) {
                ToastUtils.showLong(((DetailedException)e).getDetail());
            }
        } else if (e instanceof ConnectException) {
            BaseObserver.Companion.connectException((ConnectException)e);
        }

    }

    @Override
    public void onNext(@NotNull ResultPageBean<T> t) {
        if (1 != t.getCode()) {
            ErrorToaster.INSTANCE.showError(t.getCode(), t.getMessage());
        }

        this.onResponse(t.getData(), t);
        if (t.getData() != null) {
            this.onData(t);
        } else {
            this.onNoData(t);
        }

    }

    /**
     * These hooks are empty, so subclasses override only those they need; the full ResultPageBean
     * is passed so page number, size and totals can be read alongside the data.
     */
    public void onResponse(@Nullable T data, @NotNull ResultPageBean<T> t) {
    }

    public void onData(@NotNull ResultPageBean<T> t) {
    }

    public void onNoData(@NotNull ResultPageBean<T> t) {
    }
}
