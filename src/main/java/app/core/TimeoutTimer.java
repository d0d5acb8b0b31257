/*
 * Runs one shared countdown with java.util.Timer, keeping all of its state in static fields
 * guarded by the class lock. start cancels any running timer, schedules a fresh TimeoutTask and
 * picks the tick period from MessageHandler.isFileRequestEnabled(). Each tick passes the elapsed
 * tick count to the stored callback and decrements remaining. At zero, the tick cancels the timer
 * and posts "Event_Timeout" on the EventBus. reset restarts the count without rescheduling.
 */
package app.core;

import app.alarm.model.Placeholder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeoutTimer {
    @NotNull
    public static final TimeoutTimer INSTANCE = new TimeoutTimer();
    public static final int TIMEOUT_SECONDS = 10;
    /**
     * Starts at TIMEOUT_SECONDS - 1, so one full countdown lasts nine ticks.
     */
    public static int remaining = 9;
    @Nullable
    public static Timer timer;
    /**
     * The task most recently scheduled by start. Any other task instance that still fires ignores
     * itself.
     */
    public static TimeoutTask task;
    public static Function1<? super Integer, Unit> callback;

    public static final class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            synchronized (TimeoutTimer.class) {
                // After a restart, a tick from the replaced task can still be running. This check
                // keeps it from touching the new countdown.
                if (task != this) {
                    return;
                }
                TimeoutTimer timeoutTimer = INSTANCE;
                Function1<Integer, Unit> callback = timeoutTimer.getCallback();
                // The value passed on is read before the decrement. From 9, the ticks report 1, 2,
                // … 9, and after the ninth tick remaining is 0.
                int progress = timeoutTimer.getTimeout();
                int remaining = timeoutTimer.getRemaining();
                timeoutTimer.setRemaining(remaining - 1);
                callback.invoke(progress - remaining);
                if (timeoutTimer.getRemaining() == 0) {
                    // cancel also restores remaining to 9, so the next start begins a full
                    // countdown.
                    timeoutTimer.cancel();
                    EventBus.Companion.getInstance().post(new Placeholder(), "Event_Timeout");
                }
            }
        }
    }

    public TimeoutTimer() {
    }

    public final void cancel() {
        synchronized (TimeoutTimer.class) {
            Timer current = timer;
            if (current != null) {
                current.cancel();
                timer = null;
            }
            // Runs even when no timer exists, so the count is restored in every case.
            remaining = TIMEOUT_SECONDS - 1;
        }
    }

    /**
     * On first use, the callback must not be null. A null argument keeps the callback stored
     * earlier, which the first tick then invokes.
     */
    public final void start(@Nullable Function1<? super Integer, Unit> callback) {
        synchronized (TimeoutTimer.class) {
            if (callback != null) {
                setCallback(callback);
            }
            // Cancelling first ensures that only one Timer thread ticks at a time.
            cancel();
            timer = new Timer();
            task = new TimeoutTask();
            if (MessageHandler.INSTANCE.isFileRequestEnabled()) {
                Timer current = timer;
                if (current != null) {
                    TimeoutTask timeoutTask = task;
                    // First tick after 5 s, then every 5 s, so nine ticks reach the timeout after
                    // 45 s.
                    current.schedule(timeoutTask, 5000L, 5000L);
                }
            } else {
                Timer current = timer;
                if (current != null) {
                    TimeoutTask timeoutTask = task;
                    // First tick after 0.7 s, then every 2 s, so the ninth tick comes at 0.7 + 8 ×
                    // 2 = 16.7 s.
                    current.schedule(timeoutTask, 700L, 2000L);
                }
            }
        }
    }

    public final int getTimeout() {
        return TIMEOUT_SECONDS;
    }

    @NotNull
    public final Function1<Integer, Unit> getCallback() {
        return (Function1<Integer, Unit>) callback;
    }

    public final int getRemaining() {
        return remaining;
    }

    /**
     * Puts the count back to 9 while the same timer keeps ticking, so the timeout moves a full
     * nine ticks further away.
     */
    public final void reset() {
        synchronized (TimeoutTimer.class) {
            remaining = TIMEOUT_SECONDS - 1;
        }
    }

    public final void setCallback(@NotNull Function1<? super Integer, Unit> callback) {
        TimeoutTimer.callback = callback;
    }

    /**
     * Not synchronized itself. Inside this class it is called only from TimeoutTask.run, which
     * already holds the class lock.
     */
    public final void setRemaining(int value) {
        remaining = value;
    }
}
