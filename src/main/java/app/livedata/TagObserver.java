package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import g.a0.c.l;
import g.t;

import org.jetbrains.annotations.NotNull;

/**
 * Handles one value, then unregisters itself from the bus entry for tag.
 */
public final class TagObserver<T> implements Observer<T> {

    @NotNull
    public final String tag;

    @NotNull
    public l<? super T, t> callback;

    public TagObserver(@NotNull String tag, @NotNull l<? super T, t> callback) {
        g.a0.d.l.f(tag, "tag");
        g.a0.d.l.f(callback, "outOnChanged");
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onChanged(T t) {
        callback.invoke(t);
        //如果这个全局事件只需要订阅一次并消费，则直接移除订阅者
        LiveData liveData = LiveDataBus.getInstance().peekLiveData(tag);
        // This is null once the tag's entry was dropped, and then nothing is removed.
        if (liveData != null) {
            liveData.removeObserver(this);
        }
    }
}
