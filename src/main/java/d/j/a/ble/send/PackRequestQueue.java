/*
 * Sends packets and tracks their replies. send records the packet as currentPack, logs its type,
 * port or mode, sequence number and bytes, and passes it to PackSender with a SendCallback. When
 * the send succeeds and the packet is valid, the callback pushes a listener into requestQueue
 * keyed by the packet's sequence number, with the packet attached as its extra. The queue's
 * timeout handler reads that extra and calls send again, up to three retries. resendCurrent sends
 * the last recorded packet again without a listener.
 */
package d.j.a.ble.send;

import com.blankj.utilcode.util.ToastUtils;

import ble.listener.PacketListener;
import ble.listener.PacketListenerQueue;
import app.ble.payload.Payload;
import app.ble.util.BytesUtil;
import app.ui.binding.HexCodec;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PortPacket;
import app.wg.protocol.packet.StatePacket;
import app.ble.packet.LegacyCrcPacketParser;
import d.j.a.ble.log.WgBleLog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackRequestQueue {
    @NotNull
    public static final PackRequestQueue INSTANCE = new PackRequestQueue();
    @Nullable
    public static Packet currentPack;
    @NotNull
    public static final PacketListenerQueue<app.ble.model.Packet> requestQueue;

    static {
        requestQueue = new PacketListenerQueue<>(false, null, 2, null);
        // On timeout a packet is resent up to three times before giving up.
        requestQueue.setTimeoutHandler(new PacketListenerQueue.TimeoutHandler<app.ble.model.Packet>() {
            @Override
            public boolean handle(@NotNull PacketListener<? extends app.ble.model.Packet> listener) {
                Intrinsics.checkNotNullParameter(listener, "listener");
                Object extra = listener.getExtra();
                if (extra != null && extra instanceof Packet) {
                    Packet packet = (Packet) extra;
                    // Example: retries 0, 1 and 2 are bumped to 1, 2 and 3 and resent; at 3 the
                    // handler returns false and the request is dropped.
                    if (packet.getRetries() < 3) {
                        packet.setRetries(packet.getRetries() + 1);
                        listener.refreshCreateTime();
                        WgBleLog.Companion.d("------->自动重发--第" + packet.getRetries() + "次");
                        // The same listener is passed back in, so after a successful resend it is
                        // pushed again under the packet's sequence number.
                        PackRequestQueue.INSTANCE.send(packet, listener);
                        return true;
                    }
                    WgBleLog.Companion.d("------->自动重发失败--超过3次");
                    return false;
                }
                // Listeners whose extra is null or not a Packet are never retried.
                return false;
            }
        });
    }

    @Nullable
    public final Packet getCurrentPack() {
        return currentPack;
    }

    @NotNull
    public final PacketListenerQueue<app.ble.model.Packet> getRequestQueue() {
        return requestQueue;
    }

    public final void resendCurrent() {
        // Mask 2 drops the listener, so after a successful send a new TimeoutRequest is attached.
        Packet packet = currentPack;
        if (packet != null) {
            Intrinsics.checkNotNull(packet);
            sendWithDefaults(this, packet, null, 2, null);
        }
    }

    /**
     * Default listener for sends without one: on timeout it logs and shows a long toast asking the
     * user to check the connection or try later.
     */
    public static final class TimeoutRequest extends PacketListener<app.ble.model.Packet> {
        public TimeoutRequest() {
            super(3L);
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            WgBleLog.Companion.d("onTimeout: ");
            ToastUtils.showLong("请求已超时，请检查连接或稍后再试");
        }
    }

    // Default-argument bridge: bit 2 of the mask drops the listener.
    public static boolean sendWithDefaults(PackRequestQueue packRequestQueue, Packet packet, PacketListener packetListener, int i, Object obj) {
        return packRequestQueue.send(packet, (i & 2) != 0 ? null : packetListener);
    }

    public final boolean send(@NotNull Packet pack, @Nullable PacketListener<? extends app.ble.model.Packet> listener) {
        Intrinsics.checkNotNullParameter(pack, "pack");
        currentPack = pack;
        // The port of a PortPacket or the mode of a StatePacket, or null for a plain Packet; it is
        // used only in the log line.
        Integer portOrMode = pack instanceof PortPacket ? Integer.valueOf(((PortPacket) pack).getPort()) : pack instanceof StatePacket ? Integer.valueOf(((StatePacket) pack).getMode()) : null;
        byte[] bytes = pack.toBytes();
        String msg = HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, bytes, false, 2, null);
        Payload payload = pack.getListener();
        byte[] bs = payload != null ? payload.toBytes() : null;
        // Resent packets log a fixed file marker instead of their payload text.
        if (pack.isResent()) {
            WgBleLog.Companion.d(">----------->send AT:文件");
        } else {
            String sbs = bs != null? BytesUtil.toText$default(BytesUtil.INSTANCE, bs, null, 2, null) : "";
            WgBleLog.Companion.d(">----------->send AT:" + sbs);
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The type is formatted as two uppercase hex digits; for example, type 4 logs as "04".
        String string = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(pack.getType())}, 1));
        Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
        String stringBuilder = "type:" + string + "(" + LegacyCrcPacketParser.instance.typeName(pack.getType()) + ")";
        WgBleLog.Companion.d((">----------->send "+ stringBuilder) +" port:" + portOrMode + " seqNo:" + pack.getSeqNo() + " package:" + msg + " ");
        WgBleLog.Companion.d("----------------------------------------------------------------------------------");
        // The return value is PackSender's result, and the callback registers the listener only
        // when that result is true.
        return PackSender.companion.getInstance().send(pack, new SendCallback(pack, listener));
    }

    /**
     * Kotlin Function1 that PackSender invokes with the send outcome.
     */
    public static final class SendCallback extends Lambda implements kotlin.jvm.functions.Function1 {

        public final Packet packet;
        public final PacketListener<app.ble.model.Packet> listener;

        public final void onSendResult(boolean success) {
            if (success) {
                // Invalid packets are sent but not tracked, so they get no timeout or retry.
                if (this.packet.isValid()) {
                    PacketListener<app.ble.model.Packet> packetPacketListener = this.listener;
                    PacketListener<app.ble.model.Packet> listener;
                    if (packetPacketListener != null) {
                        this.listener.setExtra(this.packet);
                        listener = this.listener;
                    } else {
                        listener = new PackRequestQueue.TimeoutRequest();
                        listener.setExtra(this.packet);
                    }
                    PacketListenerQueue<app.ble.model.Packet> requestQueue = PackRequestQueue.INSTANCE.getRequestQueue();
                    Integer seqNo = this.packet.getSeqNo();
                    // Throws NullPointerException if the packet has no sequence number, because
                    // the queue key cannot be null.
                    Intrinsics.checkNotNull(seqNo);
                    requestQueue.push(seqNo, listener);
                }
            } else {
                WgBleLog.Companion.d("send失败");
            }
        }

        @Override
        public Object invoke(Object o) {
            // The argument is unboxed as a Boolean; PackSender passes true or false.
            this.onSendResult((Boolean) o);
            return Unit.INSTANCE;
        }

        public SendCallback(Packet packet, PacketListener<? extends app.ble.model.Packet> listener) {
            super(1);
            this.packet = packet;
            this.listener = (PacketListener<app.ble.model.Packet>) listener;
        }
    }
}
