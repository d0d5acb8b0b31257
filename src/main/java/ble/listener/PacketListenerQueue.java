/*
 * Holds listeners that are waiting for replies, keyed by sequence number, and expires them with a
 * one-second polling timer on the UI thread. push registers a listener and pop removes it when its
 * reply arrives. Each tick calls checkTimeouts, which pops every expired listener and offers it to
 * the optional TimeoutHandler before falling back to the listener's onTimeout. The timer runs only
 * from start until stopTimer or destroy, and timerPending keeps at most one tick scheduled at a
 * time.
 */
package ble.listener;

import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PacketListenerQueue<T> {
    @NotNull
    public final ConcurrentHashMap<Integer, PacketListener<T>> pendingListeners;

    @NotNull
    public String tag;

    /**
     * Set while a tick is scheduled, so repeated startTimer calls do not queue extra ticks.
     */
    public volatile boolean timerPending;

    /**
     * Once set, the next tick does not reschedule, so the timer stops within about a second rather
     * than at once.
     */
    public volatile boolean stopped;

    public boolean debug;

    @Nullable
    public TimeoutHandler<T> timeoutHandler;

    public final void startTimer() {
        if (this.debug) {
            this.log("startTimer " + this.stopped + " " + this.timerPending);
        }

        // Does nothing when the queue is stopped or a tick is already pending.
        if (!this.stopped && !this.timerPending) {
            this.timerPending = true;
            PacketListenerQueue<T> queue = this;
            ThreadUtils.runOnUiThreadDelayed(() -> {
                onTimerTick(queue);
            }, 1000L);
        }

    }

    /**
     * Clears timerPending only after checking, so that startTimer can schedule the next tick; this
     * keeps the timer repeating until it is stopped.
     */
    public static final void onTimerTick(PacketListenerQueue<?> queue) {
        queue.checkTimeouts();
        queue.timerPending = false;
        queue.startTimer();
    }

    public final void checkTimeouts() {
        if (this.debug) {
            this.log("checkTimeout Queue size:" + this.pendingListeners.size());
        }

        long now = System.currentTimeMillis();
        // Iterating a ConcurrentHashMap tolerates the removals that pop makes during the loop.
        for (Map.Entry<Integer, PacketListener<T>> entry : this.pendingListeners.entrySet()) {
            PacketListener<T> packetListener = entry.getValue();

            // Errors from one entry are caught and printed, so the remaining entries are still
            // checked.
            try {
                if (this.debug) {
                    this.log("packetListener:" + packetListener);
                }

                if (packetListener.isTimeout(now)) {
                    if (this.debug) {
                        this.log("----packet----isTimeout--------");
                    }

                    int seqNo = entry.getKey();
                    // If a reply already popped this sequence number, pop returns null and no
                    // timeout is reported for it.
                    PacketListener<T> listener = this.pop(seqNo);
                    if (this.debug) {
                        this.log("pop--seq:" + seqNo + " " + listener + " " + this.pendingListeners.size() + " " + this.pendingListeners);
                    }

                    // The handler gets the listener only if this pop removed it. onTimeout runs
                    // only if the handler then returns false.
                    if (listener != null && !this.dispatchTimeout(listener)) {
                        listener.onTimeout();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean dispatchTimeout(PacketListener<? extends T> listener) {
        TimeoutHandler<T> handler = this.timeoutHandler;
        // Returns false when no handler is set, so the caller falls back to onTimeout.
        return handler != null ? handler.handle(listener) : false;
    }

    public final void log(String message) {
        Log.d("ListenerQueue" + this.tag, message);
    }

    public PacketListenerQueue(boolean debug, @NotNull String special) {
        this.debug = debug;
        this.tag = special;
        this.pendingListeners = new ConcurrentHashMap<>();
    }

    public final void start() {
        if (this.debug) {
            this.log("onStart");
        }

        this.stopped = false;
        // Clearing stopped before startTimer lets a stopped queue run again; if an earlier tick is
        // still pending, that tick keeps the timer going instead of a new one being scheduled.
        this.startTimer();
    }

    public final void stopTimer() {
        this.stopped = true;
    }

    public final void destroy() {
        if (this.debug) {
            this.log("onDestroy");
        }

        this.pendingListeners.clear();
        // Pending listeners are dropped without onTimeout being called, and then the timer stops.
        this.stopTimer();
    }

    @SuppressWarnings("unchecked")
    public final void push(int seqNo, @NotNull PacketListener<? extends T> packetListener) {
        if (this.debug) {
            this.log("push:seqNo " + seqNo + " " + packetListener + " " + packetListener);
        }

        // A listener already stored under the same seqNo is replaced silently.
        this.pendingListeners.put(seqNo, (PacketListener<T>) packetListener);
    }

    @Nullable
    public final PacketListener<T> pop(@Nullable Integer seqNo) {
        PacketListener<T> listener;
        synchronized (this) {
            if (this.debug) {
                this.log("pop:seqNo " + seqNo);
            }

            // A null or unknown seqNo returns null. Checking and removing under the queue lock
            // means only one of two racing callers gets the listener.
            if (seqNo == null || !this.pendingListeners.containsKey(seqNo)) {
                return null;
            }
            listener = this.pendingListeners.remove(seqNo);
        }

        return listener;
    }

    public final void clear() {
        if (this.debug) {
            this.log("clear");
        }

        this.pendingListeners.clear();
    }

    @Nullable
    public final PacketListener<T> getListener(int seqNo) {
        PacketListener<T> listener;
        synchronized (this) {
            listener = this.pendingListeners.get(seqNo);
        }

        return listener;
    }

    public final void setTimeoutHandler(@Nullable TimeoutHandler<T> timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }

    @NotNull
    public final ConcurrentHashMap<Integer, PacketListener<T>> getPendingListeners() {
        return this.pendingListeners;
    }

    /**
     * Each set mask bit chooses a default: bit 1 forces debug to false and bit 2 forces an empty
     * tag. For example, mask 3 yields false and "".
     */
    public PacketListenerQueue(boolean debug, String special, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : debug, (mask & 2) != 0 ? "" : special);
    }

    @NotNull
    public static final PacketListenerQueue.Companion companion = new PacketListenerQueue.Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public interface TimeoutHandler<T> {
        /**
         * Returning true takes over the timeout, while false makes the queue call the listener's
         * onTimeout.
         */
        boolean handle(@NotNull PacketListener<? extends T> listener);
    }
}
