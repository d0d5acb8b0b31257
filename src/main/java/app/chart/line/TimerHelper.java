package app.chart.line;

import android.util.Log;

import d.d.a.c.g0;

import e.a.e_2;
import e.a.g_2;

import g.a0.d.l;
import g.t;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimerHelper {

    @NotNull
    public static final Companion companion = new Companion();

    @Nullable
    public e.a.k.b_2 disposable;

    /**
     * Runs the callback once, 60 seconds later, through g0.p. The subscription is stored so
     * dispose() can cancel it before it fires.
     */
    public final void startDelayed(@NotNull g.a0.c.a<t> callback) {
        l.f(callback, "callback");
        e_2.r(60, TimeUnit.SECONDS).a(new g_2<Long>() {

            @Override
            public void onNext(Long aLong) {
                Log.d("TimerHelper", "onNext: ");
                g0.p(() -> invokeCallback(callback));
            }

            @Override
            public void onSubscribe(@NotNull e.a.k.b_2 disposable) {
                l.f(disposable, "disposable");
                TimerHelper.this.disposable = disposable;
            }

            @Override
            public void onComplete() {
                // Clears the stored handle once the timer ends, so a later dispose() has nothing
                // to cancel.
                TimerHelper.this.dispose();
                Log.d("TimerHelper", "onComplete: ");
            }

            @Override
            public void onError(@NotNull Throwable t) {
                l.f(t, "e");
            }
        });
    }

    /**
     * Can be called repeatedly; a null handle is skipped and the field is always left null.
     */
    public final void dispose() {
        e.a.k.b_2 current = disposable;
        if (current != null)
            current.dispose();

        disposable = null;
    }

    private static final void invokeCallback(g.a0.c.a<t> callback) {
        l.f(callback, "$callback");
        callback.invoke();
    }

    public static final class Companion {
        public Companion() {

        }
    }
}
