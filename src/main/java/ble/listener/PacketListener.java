/*
 * Base class for a reply still owed to a sent packet. It records when it was created and a timeout
 * in milliseconds, and a queue tests expiry through isTimeout. It ends through onResult or
 * onTimeout, both of which call finish. An optional sequence number and an optional extra object
 * are carried along and shown in logs.
 */
package ble.listener;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PacketListener<T> implements PacketCallback<T> {
    public long createTime;

    public long timeoutMillis;

    @Nullable
    public Object extra;

    @Nullable
    public Integer seqNo;

    /**
     * The listener has expired once at least timeoutMillis have passed since createTime. For
     * example, one created at 1000 with 5000 ms returns true for time 6000 and false for 5999.
     */
    public final boolean isTimeout(long time) {
        return time - this.createTime >= this.timeoutMillis;
    }

    public void finish() {
        PacketCallback.DefaultImpls.onHandled(this);
    }

    public void onResult(T t) {
        this.finish();
    }

    public void onTimeout() {
        this.finish();
        // The extra object is logged as an empty string when it is null.
        Log.d("PacketListener", "PacketListener onTimeout: " + (this.extra == null ? "" : this.extra));
    }

    public final void setExtra(@Nullable Object extra) {
        this.extra = extra;
    }

    public final void setSeqNo(@Nullable Integer seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Restarts the timeout window from the current time without changing its length.
     */
    public final void refreshCreateTime() {
        this.createTime = System.currentTimeMillis();
    }

    @Nullable
    public final Object getExtra() {
        return this.extra;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("seqNO:").append(this.seqNo).append(" ");
        return builder.append("createTime:").append(this.createTime).append(" ").append("extra:").append(this.extra).toString();
    }

    /**
     * Takes seconds, not milliseconds, so 3 gives a timeoutMillis of 3000.
     */
    public PacketListener(long timeoutSeconds) {
        this.timeoutMillis = timeoutSeconds * 1000L;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Defaults to a five-second timeout.
     */
    public PacketListener() {
        this.timeoutMillis = 5000L;
        this.createTime = System.currentTimeMillis();
    }

    @NotNull
    public static final PacketListener.Companion companion = new PacketListener.Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
