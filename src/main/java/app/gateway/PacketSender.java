/*
 * Sends gateway packets over SocketClient as JSON and tracks the ones that expect a reply.
 * sendPacket wraps the packet's hex bytes and payload text, with the network id of the cached
 * facility, into a RequestTcpDataBean. SendCallback then reports the socket result to the caller
 * and, on success, registers a PacketListener for valid packets in the shared queue under the
 * packet's sequence number. When such a listener times out, the queue's handler resends the packet
 * with the same listener, at most three times. currentPack and queue are static state shared by
 * every caller.
 */
package app.gateway;

import ble.listener.PacketListener;
import ble.listener.PacketListenerQueue;
import app.ble.packet.LegacyCrcPacketParser;
import app.ble.payload.Payload;
import app.ble.util.BytesUtil;
import d.j.a.e.h0.sharedialog.ShareDialogManager;
import app.socket.client.SocketClient;
import app.storage.MemoryCache;
import app.ui.binding.HexCodec;
import app.wg.protocol.SocketLog;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PortPacket;
import app.wg.protocol.packet.StatePacket;

import com.blankj.utilcode.util.ToastUtils;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.torronia.fire.wg1034g.model.RequestTcpDataBean;

import com.blankj.utilcode.util.GsonUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 发送数据
 */
public final class PacketSender {


    public static final PacketSender INSTANCE = new PacketSender();
    /**
     * Holds the last packet handed to the socket, set before the send result is known.
     */
    @Nullable
    public static Packet currentPack;

    /**
     * Pending listeners keyed by sequence number; fresh sends and automatic resends both push into
     * it.
     */
    public static final PacketListenerQueue<app.ble.model.Packet> queue = new PacketListenerQueue<app.ble.model.Packet>(false, null, 2, null);

    static {
        queue.setTimeoutHandler(new PacketListenerQueue.TimeoutHandler<app.ble.model.Packet>() {
            @Override
            public boolean handle(@NotNull PacketListener<? extends app.ble.model.Packet> packetListener) {
                // Only listeners whose extra is a Packet can be resent; a TimeoutCallback created
                // in SendCallback always carries its packet there.
                Object o = packetListener.getExtra();
                if (o != null && o instanceof Packet) {
                    Packet pack = (Packet) o;
                    // The retry count lives on the packet, so it persists across resends: retries
                    // 0, 1 and 2 each lead to a resend, and once it reaches 3 the handler gives up
                    // and returns false.
                    if (pack.getRetries() < 3) {
                        pack.setRetries(pack.getRetries() + 1);
                        // The timed-out listener is finished before the resend, and the same
                        // listener is passed on, so a successful resend pushes it again under the
                        // packet's sequence number.
                        packetListener.finish();
                        SocketLog.logger.log("------->自动重发--第" + (pack.getRetries()) + "次:" + o);
                        INSTANCE.sendPacket(pack, packetListener, null);
                        INSTANCE.printQueue();
                        return true;
                    } else {
                        SocketLog.logger.log("------->自动重发失败--超过3次");
                    }
                }
                return false;
            }
        });
    }

    @Nullable
    public final Packet getCurrentPack() {
        return currentPack;
    }

    public final void setCurrentPack(@Nullable Packet packet) {
        currentPack = packet;
    }

    @NotNull
    public final PacketListenerQueue<app.ble.model.Packet> getQueue() {
        return queue;
    }

    public final void printQueue() {
        SocketLog.logger.log("-----------printQueue---" + queue.getPendingListeners().size());
    }

    public final void sendPacket(@NotNull final Packet pack, @Nullable PacketListener<? extends app.ble.model.Packet> timeoutListener, @Nullable final Function1<? super Boolean, Unit> callback) {
        // The port or mode is read only for the log line below; other Packet subclasses leave it
        // null.
        Integer type = null;
        if (pack instanceof PortPacket) {
            type =  ((PortPacket) pack).getPort();
        } else if (pack instanceof StatePacket) {
            type = ((StatePacket) pack).getMode();
        }


        // Nothing is sent unless the memory cache holds a FacilityItemBean with a network id;
        // otherwise the callback is never invoked and no listener is queued.
        Object mCache = MemoryCache.INSTANCE.get("KEY_WG103");
        if ((mCache instanceof FacilityItemBean) && ((FacilityItemBean) mCache).getNet() != null) {
            String net = ((FacilityItemBean) mCache).getNet();
            Objects.requireNonNull(net);
            String packageStr = HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, pack.toBytes(),false,2, null);
            Payload payload = pack.getListener();
            // A packet without a payload sends an empty payload string.
            byte[] payloadBytes = payload != null ? payload.toBytes() : null;
            String payloadStr = payloadBytes != null ? BytesUtil.toText$default(BytesUtil.INSTANCE, payloadBytes,null,2, null) : "";
            // Resent packets log and send a fixed label instead of their payload text.
            if (pack.isResent()) {
                SocketLog.logger.log(">----------->send AT:文件");
            } else {
                SocketLog.logger.log(">----------->send AT:" + payloadStr);
            }
            String newBeanJsonStr = GsonUtils.toJson(RequestTcpDataBean.Companion.newBean(net, packageStr, pack.isResent() ? "文件传输" : payloadStr));

            // The type is logged as two uppercase hex digits plus its parser name, e.g. type 4 as
            // "04".
            String typeStr = "type:" + String.format("%02X", Byte.valueOf(pack.getType())) + "(" + LegacyCrcPacketParser.instance.typeName(pack.getType()) + ")";
            String msg = ">----------->send " + typeStr + " port:" + type + " seqNo:" + pack.getSeqNo() + " package:" + packageStr + " ";
            SocketLog.logger.log(msg);
            currentPack = pack;

            SendCallback sendCallback = new SendCallback(callback, pack, timeoutListener);
            // The JSON goes out as UTF-8 bytes, and the outcome arrives through sendCallback.
            SocketClient.companion.getInstance().send(newBeanJsonStr.getBytes(kotlin.text.Charsets.UTF_8), sendCallback);
        }

    }


    /**
     * 数据发送回调
     */
    private static final class SendCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final Function1<Boolean, Unit> callback;
        private final Packet pack;
        private final PacketListener<app.ble.model.Packet> listener;

        /**
         * The casts only narrow the generic types for storage; callback and listener may each be
         * null.
         */
        SendCallback(Function1<? super Boolean, Unit> callback, Packet pack, PacketListener<? extends app.ble.model.Packet> listener) {
            super(1);
            this.callback = (Function1<Boolean, Unit>) callback;
            this.pack = pack;
            this.listener = (PacketListener<app.ble.model.Packet>) listener;
        }

        /**
         * The caller's callback runs first with the raw result. Only a successful send of a valid
         * packet is tracked; without a caller-supplied listener a TimeoutCallback is created with
         * the packet as its extra, which lets the queue's timeout handler resend it. A failed send
         * is only logged and never retried.
         */
        public final void onSendResult(boolean sendResult) {
            Function1<Boolean, Unit> sendCallback = callback;
            if (sendCallback != null) {
                sendCallback.invoke(sendResult);
            }
            if (sendResult) {
                if (pack.isValid()) {
                    PacketListener<app.ble.model.Packet> listener = this.listener;
                    if (listener == null) {
                        listener = new TimeoutCallback();
                        listener.setExtra(pack);
                    }
                    // A valid packet must carry a sequence number, otherwise requireNonNull throws
                    // here.
                    INSTANCE.getQueue().push(Objects.requireNonNull(pack.getSeqNo()), listener);
                }
            } else {
                SocketLog.logger.log("send失败");
            }
        }

        @Override
        public Unit invoke(Boolean obj) {
            onSendResult(obj.booleanValue());
            return Unit.INSTANCE;
        }

        /**
         * Fallback listener that, after PacketListener's own timeout handling, closes the share
         * dialog and shows a long toast saying the request timed out.
         */
        private static final class TimeoutCallback extends PacketListener<app.ble.model.Packet> {
            TimeoutCallback() {
                super(6L);
            }


            @Override
            public void onTimeout() {
                super.onTimeout();
                SocketLog.logger.log("onTimeout: ");
                ShareDialogManager.INSTANCE.dismiss();
                ToastUtils.showLong("请求已超时，请检查连接或稍后再试");
            }
        }
    }
}
