/*
 * One-shot observer: after passing a value to its callback, it looks up the bus LiveData for its
 * tag and removes itself. That can empty the StickyLiveData and drop the tag from LiveDataBus.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class TagObserver<T> implements Observer<T> {

    @NotNull
    public final String tag;

    @NotNull
    public Function1<? super T, Unit> callback;

    public TagObserver(@NotNull String tag, @NotNull Function1<? super T, Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "outOnChanged");
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onChanged(T t) {
        callback.invoke(t);
        //如果这个全局事件只需要订阅一次并消费，则直接移除订阅者
        LiveData liveData = LiveDataBus.getInstance().peekLiveData(tag);
        if (liveData != null) {
            liveData.removeObserver(this);
        }
    }
}
