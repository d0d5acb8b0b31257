/*
 * Gives ThreadUtils.Task empty success, failure and cancel handlers, so a subclass overrides only
 * the outcomes it needs.
 */
package app.callback;

import com.blankj.utilcode.util.ThreadUtils;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractCallback<T> extends ThreadUtils.Task<T> {

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onFail(@Nullable Throwable t) {

    }

    @Override
    public void onCancel() {

    }

}
