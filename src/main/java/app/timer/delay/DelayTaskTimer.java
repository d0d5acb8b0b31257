/*
 * Tracks one delayed task's deadline as a last-touch timestamp plus a timeout, with a state where
 * 1 is what isPending reports and onTimeout sets, and 2 is set on start and success. Subclasses
 * react through the onStarted and onStateChanged hooks, and extendTime moves the deadline forward
 * by resetting the timestamp.
 */
package app.timer.delay;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DelayTaskTimer {

    @NotNull
    public static final Companion Companion = new Companion();

    public int state;
    public long lastTouchTime;
    public long timeoutMillis;//超时时间

    public DelayTaskTimer() {
        this.state = 2;
        this.timeoutMillis = 5000L;
        this.lastTouchTime = System.currentTimeMillis();
    }

    public final void extendTime() {
        Log.d("DelayTaskTimer", "extendTime: ");
        this.lastTouchTime = System.currentTimeMillis();
    }

    public final boolean isPending() {
        return state == 1;
    }

    public final boolean isTimedOut(long currentTime) {
        // With lastTouchTime 10000 and timeoutMillis 5000, this becomes true once currentTime
        // reaches 15000.
        return currentTime - this.lastTouchTime >= this.timeoutMillis;
    }

    public void onSuccess() {
        Log.d("DelayTaskTimer", "onSuccess: ");
        state = 2;
        onStateChanged();
    }

    public void onTimeout() {
        state = 1;
        onStateChanged();
        Log.d("DelayTaskTimer", "DelayTask onTimeout: ");
    }

    public final void start(@Nullable Long timeout) {
        state = 2;
        if (timeout != null) {
            // The argument is in seconds: start(3L) gives 3000 ms, and null falls back to the same
            // 5000 ms the constructor sets.
            timeoutMillis = timeout * 1000;
        } else {
            timeoutMillis = 5000L;
        }
        lastTouchTime = System.currentTimeMillis();
        onStarted();
    }

    public void onStateChanged() {
    }

    public void onStarted() {
    }


    public static final class Companion {

    }
}
