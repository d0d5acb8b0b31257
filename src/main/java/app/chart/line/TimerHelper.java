/*
 * Runs a callback once on the UI thread 60 seconds after startDelayed, using an RxJava timer.
 * onSubscribe stores the subscription's Disposable, so dispose can cancel a timer that is still
 * pending. After the single emission, onComplete disposes it and clears the field. Each call
 * starts a new timer and overwrites the stored Disposable, so dispose cancels only the most recent
 * one. Errors reach onError, which only checks its argument.
 */
package app.chart.line;

import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimerHelper {

    @NotNull
    public static final Companion companion = new Companion();

    @Nullable
    public io.reactivex.disposables.Disposable disposable;

    public final void startDelayed(@NotNull kotlin.jvm.functions.Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Observable.timer(60, TimeUnit.SECONDS).subscribe(new Observer<Long>() {

            @Override
            public void onNext(Long aLong) {
                Log.d("TimerHelper", "onNext: ");
                // Observable.timer emits its single value on RxJava's computation scheduler, so
                // the callback is posted to the UI thread.
                ThreadUtils.runOnUiThread(() -> invokeCallback(callback));
            }

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "disposable");
                // Stored here so dispose() can cancel the timer before it fires.
                TimerHelper.this.disposable = disposable;
            }

            @Override
            public void onComplete() {
                TimerHelper.this.dispose();
                Log.d("TimerHelper", "onComplete: ");
            }

            @Override
            public void onError(@NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(t, "e");
            }
        });
    }

    /**
     * Reads the field once, disposes it if present and then nulls it, so calling this repeatedly
     * is harmless.
     */
    public final void dispose() {
        io.reactivex.disposables.Disposable current = disposable;
        if (current != null)
            current.dispose();

        disposable = null;
    }

    private static final void invokeCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke();
    }

    public static final class Companion {
        public Companion() {

        }
    }
}
