/*
 * Runs one shared BLE session that exchanges protocol packets with a device and streams file
 * chunks to it. When the notify descriptor is written, the request queue restarts. About 1.5 s
 * later a config request is sent; its answer sets seqNo, and an acked answer triggers a default
 * pack whose ack notifies the SeqNoResetCallback listeners. Incoming bytes go to the base class,
 * are decoded by ByteBufferDecoder with the current sessionKey, and arrive in onAllDataReceived.
 * There each packet is matched to its pending request, data is acked, acked requests are popped,
 * NAKed requests are renumbered and resent, and packets are broadcast to PackListeners. File data
 * moves through fileBuffer one chunk at a time: the next chunk goes out when a port-1 data packet
 * arrives, and a listener under 99999 replays pendingFileData on timeout.
 */
package com.peltarel.fire.wireless_module.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import d.j.a.ble.log.WgBleLog;
import app.ble.packet.DataPacket;
import app.ble.packet.PacketDispatcher;
import d.j.a.ble.send.PackFactory;
import d.j.a.ble.send.PackRequestQueue;
import app.ble.util.BleLog;
import app.ble.util.BytesUtil;
import app.channel.control.ChannelCounters;
import app.device.command.GatewayCommands;
import app.sequence.callback.SeqNoResetCallback;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PacketQueue;
import app.wg.protocol.packet.RawPacket;
import app.wg.protocol.packet.RawPacketQueue;
import ble.listener.PacketListener;
import com.open.jack.blelibrary.BleManager;
import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.functions.Function3;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WirelessBleManager extends BleManager<Packet> {

    public static final ManagerCompanion Companion = new ManagerCompanion(null);
    /**
     * Created eagerly. ManagerCompanion.getInstance returns this same object.
     */
    public static final WirelessBleManager instance = new WirelessBleManager();

    /**
     * -100 is the sentinel for no protocol answer yet. It is restored by disconnect, it blocks the
     * reset-seq step in protocolCallback, and it makes onAllDataReceived look up listener 1
     * instead of the packet's own seq.
     */
    public int seqNo = -100;
    /**
     * Read anew by ByteBufferDecoder on every decode, so a change applies from the next packet on.
     */
    public String sessionKey;
    /**
     * Set before connectDevice runs. disconnect tears down the queues only while it is true.
     */
    public boolean connected;
    public ArrayList<SeqNoResetCallback> resetSeqListeners = new ArrayList<>();
    public final PacketQueue packBuffer = new PacketQueue();
    public final RawPacketQueue fileBuffer = new RawPacketQueue();
    /**
     * The file-send timeout listener registered under 99999, or null when none is registered.
     * startSendTimeout creates at most one at a time.
     */
    public PacketListener<? extends app.ble.model.Packet> sendTimeout;
    /**
     * The last array passed to sendFileData. restartFileSend enqueues it again after a timeout.
     */
    public byte[] pendingFileData;
    /**
     * True while a file chunk is awaiting the peer's next port-1 data packet. It is volatile
     * because onAllDataReceived clears it outside the synchronized blocks.
     */
    public volatile boolean sending;
    /**
     * A copy-on-write list, so dispatchNewPack can iterate it while listeners are added or
     * removed.
     */
    public CopyOnWriteArrayList<PackListener> packListeners = new CopyOnWriteArrayList<>();

    public final PacketListener<DataPacket> protocolCallback;

    public final PacketListener<DataPacket> resetSeqCallback;

    public WirelessBleManager() {
        super();
        // The parser must be installed before any notification is decoded.
        getCallbackHolder().setParser(new ByteBufferDecoder());
        protocolCallback = new PacketListener<DataPacket>() {
            private void sendResetSeq(final WirelessBleManager manager) {
                Packet pack = PackFactory.Companion.createDefaultPack();
                PackRequestQueue.INSTANCE.send(pack, manager.getResetSeqCallback());
            }

            @Override
            public void onResult(DataPacket response) {
                super.onResult(response);
                // The response's magicType becomes the session's seq number, which leaves the -100
                // sentinel unless the value itself is -100.
                WirelessBleManager.this.setSeqNo(response.getMagicType());
                WgBleLog.Companion.d("获取协议成功:" + WirelessBleManager.this.getSeqNo());
                // The reset-seq pack is sent 1000 ms later on the UI thread, and only when the
                // answer is an ack and a real seq number was set.
                if (response.isAck() && WirelessBleManager.this.getSeqNo() != (int) -100) {
                    WirelessBleManager manager = WirelessBleManager.this;
                    ThreadUtils.runOnUiThreadDelayed(() -> sendResetSeq(manager), 1000L);
                }
            }
        };

        resetSeqCallback = new PacketListener<DataPacket>() {
            @Override
            public void onResult(DataPacket response) {
                super.onResult(response);
                // Only an ack reaches the reset listeners. A non-ack response is passed to the
                // base class and otherwise dropped.
                if (response.isAck()) {
                    WgBleLog.Companion.d("joinPack: isAck");
                    Iterator iterator = resetSeqListeners.iterator();
                    while (iterator.hasNext()) {
                        ((SeqNoResetCallback) iterator.next()).onResetSeqNoSuccess();
                    }
                }
            }
        };
    }

    /**
     * Returns false without writing when the link is not writable. The write counts as successful
     * only for result codes 1 and 10086; any other code returns false.
     */
    public final boolean writePack(Packet pack) {
        if (!isWritable()) {
            Log.d("BleManager", "<------writable == false");
            return false;
        }
        int result = write(pack);
        return result == 1 || result == 10086;
    }

    public final int getSeqNo() {
        return seqNo;
    }

    public final void setSeqNo(int i) {
        seqNo = i;
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    public final void setSessionKey(String str) {
        sessionKey = str;
    }

    public final PacketListener<DataPacket> getResetSeqCallback() {
        return resetSeqCallback;
    }

    public final void connect(BluetoothDevice device) {
        this.connected = true;
        connectDevice(device);
    }

    /**
     * Pending requests are dropped before the links close, and the write queue and parser buffer
     * are reset afterwards, so no stale bytes or requests reach the next session. seqNo returns to
     * -100 even when not connected.
     */
    public final void disconnect() {
        BleLog.logInfo("BleManager exit");
        if (this.connected) {
            PackRequestQueue.INSTANCE.getRequestQueue().clear();
            disconnectAll();
            getWriteQueue().clear2();
            getCallbackHolder().reset();
            this.connected = false;
        }
        seqNo = -100;
    }

    public final boolean sendPack(Packet pack) {
        return writePack(pack);
    }

    @Override
    public void handleNotifyData(byte[] byteBuffer, int size) {
        String hex = BytesUtil.toHexLimited$default(BytesUtil.INSTANCE, byteBuffer, false, 2, null);
        // When the request being served is marked as responded and carries a callback, that
        // callback receives the raw bytes, the size and a hex string before the base class buffers
        // and decodes them.
        Packet originPack = PackRequestQueue.INSTANCE.getCurrentPack();
        if (originPack != null && originPack.isResponded()) {
            Function3 callback = originPack.getCallback();
            if (callback != null) {
                callback.invoke(byteBuffer, size, hex);
            }
        }
        WgBleLog.Companion.d("<-----------arrive new data:\nbyte size:" + size + " \nbuffer:"
                + hex + " --->left capacity:" + getCallbackHolder().getBuffer().remaining()
                + "; offset：" + getCallbackHolder().getOffset());
        super.handleNotifyData(byteBuffer, size);
    }

    @Override
    public void onAllDataReceived(List<? extends app.ble.model.Packet> results) {
        super.onAllDataReceived(results);
        for (app.ble.model.Packet result : results) {
            boolean fileOperateEnd;
            if (result instanceof DataPacket) {
                WgBleLog.Logger log = WgBleLog.Companion;
                DataPacket dataPacket = (DataPacket) result;
                log.d("-----------ble已解析---一条数据-----" + dataPacket.getSeqNo() + "---");
                Packet declaredPack = null;
                int host = -1;
                boolean notifyPackListeners = true;
                // This is the key used to find the pending request. While seqNo is still -100
                // every packet looks up listener 1; afterwards, a packet with seq 7 looks up
                // listener 7.
                int length = getSeqNo() != (int) -100 ? dataPacket.getSeqNo() : 1;
                PacketListener<app.ble.model.Packet> listener = PackRequestQueue.INSTANCE.getRequestQueue().getListener(length);
                if (listener != null) {
                    Object extra = listener.getExtra();
                    if (extra instanceof Packet) {
                        Packet declared = (Packet) extra;
                        Integer declaredSeqNo = declared.getSeqNo();
                        // The listener's request is used only if its own seq equals the lookup
                        // key. Its version then decides, as host, whether an ack pops the request.
                        if (declaredSeqNo != null && declaredSeqNo.intValue() == length) {
                            host = declared.getVersion();
                            declaredPack = declared;
                        }
                    }
                }
                // Channel-2 packets skip all handling below and are not broadcast to
                // PackListeners.
                if (result.getChannel() == 2) {
                    fileOperateEnd = false;
                    notifyPackListeners = false;
                } else if (dataPacket.isJoin()) {
                    if (dataPacket.getPort() == 0) {
                        ChannelCounters.INSTANCE.resetCounters(0);
                    } else if (dataPacket.getPort() == 1) {
                        ChannelCounters.INSTANCE.resetCounters(1);
                    }
                    fileOperateEnd = true;
                } else {
                    if (dataPacket.isData()) {
                        // Every data packet is acked back with its own seq and port. On port 1 it
                        // also commits the counter and sends the next queued chunk; sending
                        // becomes false once the queue is empty or the send fails.
                        sendAckPack(dataPacket.getSeqNo(), dataPacket.getPort());
                        if (dataPacket.getPort() == 1) {
                            ChannelCounters.INSTANCE.getOneCounter().commit();
                            synchronized (this) {
                                this.sending = sendFileChunk();
                            }
                        }
                        dispatchToListener(dataPacket, listener);
                    } else if (dataPacket.isAck()) {
                        // Only a request whose version is 1 leaves the queue on ack. Other acked
                        // requests stay registered.
                        if (host == 1) {
                            PackRequestQueue.INSTANCE.getRequestQueue().pop(length);
                        }
                        if (dataPacket.getPort() == 0) {
                            ChannelCounters.INSTANCE.getZeroCounter().commit();
                        } else if (dataPacket.getPort() == 1) {
                            // On port 1 the counter advances only when the matched request was
                            // marked resent, as file chunks are. Acks on port 0 or any other port
                            // always commit the zero counter.
                            if (declaredPack != null && declaredPack.isResent()) {
                                ChannelCounters.INSTANCE.getOneCounter().commit();
                            }
                        } else {
                            ChannelCounters.INSTANCE.getZeroCounter().commit();
                        }
                        dispatchToListener(dataPacket, listener);
                    } else if (dataPacket.isNak()) {
                        log.d("<------isNak---:recv port:" + dataPacket.getPort() + " seq:" + dataPacket.getSeqNo());
                        handleNak(dataPacket);
                    }
                    fileOperateEnd = false;
                }
                // Every DataPacket except channel-2 ones reaches the PackListeners, including
                // joins and NAKs.
                if (notifyPackListeners) {
                    if (this.packListeners.size() == 0) {
                        log.d("packListeners.size==0??1");
                    }
                    dispatchNewPack(dataPacket, this.packListeners);
                }
            } else {
                fileOperateEnd = false;
            }
            if (fileOperateEnd) {
                this.sending = false;
                this.fileBuffer.clear();
            }
        }
    }

    public final void dispatchToListener(DataPacket pack, PacketListener<? extends app.ble.model.Packet> listener) {
        if (listener != null) {
            ((PacketListener) listener).onResult(pack);
        }
    }

    public final void dispatchNewPack(DataPacket pack, List<? extends PackListener> list) {
        Iterator<? extends PackListener> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().onReceiveNewPack(pack);
        }
    }

    @Override
    public void notifyDisconnected(BluetoothDevice device) {
        // Pending requests are dropped first, so none wait on a link the base class is about to
        // report as closed.
        PackRequestQueue.INSTANCE.getRequestQueue().clear();
        super.notifyDisconnected(device);
    }

    @Override
    public void onWriteReady(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {
        // The request queue starts empty for the new session. The protocol request goes through
        // runOnUiThreadDelayed with 1500L after the descriptor is written.
        PackRequestQueue.INSTANCE.getRequestQueue().clear();
        // The queue must be started again after clear before the delayed protocol request is
        // queued.
        PackRequestQueue.INSTANCE.getRequestQueue().start();
        super.onWriteReady(gatt, descriptor);
        ThreadUtils.runOnUiThreadDelayed(() -> sendProtocolRequest(), 1500L);
    }

    public final void sendProtocolRequest() {
        // Counters go back to their defaults so the new session's numbering starts fresh before
        // the config request is sent.
        ChannelCounters.resetCountersDefault(ChannelCounters.INSTANCE, null, 1, null);
        RawPacket raw = PackFactory.Companion.getBleConfig();
        PackRequestQueue.INSTANCE.send(raw, protocolCallback);
    }

    /**
     * Records bs for replay and queues it. When idle, this starts sending and returns whether the
     * first chunk went out. When a chunk is already in flight, it returns true at once and the
     * data waits for the next port-1 data packet.
     */
    public final synchronized boolean sendFileData(byte[] bs) {
        this.pendingFileData = bs;
        this.fileBuffer.enqueue(bs);
        WgBleLog.Companion.d("<------sendFileData---:" + this.sending);
        if (!this.sending) {
            this.sending = true;
            return sendFileChunk();
        }
        return true;
    }

    public final void finishFileOperation() {
        WgBleLog.Companion.d("<------finishOperateFile---");
        // Unlike prepareFileOperation, this keeps sendTimeout and pendingFileData. Only the port-1
        // counter, the request queue, fileBuffer and the sending flag are reset.
        ChannelCounters.INSTANCE.resetCounters(1);
        PackRequestQueue.INSTANCE.getRequestQueue().clear();
        this.fileBuffer.removeAll(1);
        this.sending = false;
    }

    public final void prepareFileOperation() {
        WgBleLog.Companion.d("<------prepareOperateFile---");
        ChannelCounters.INSTANCE.resetCounters(1);
        this.sendTimeout = null;
        this.pendingFileData = null;
        PackRequestQueue.INSTANCE.getRequestQueue().clear();
        this.fileBuffer.removeAll(1);
        this.sending = false;
    }

    /**
     * Touches only the fields. The queues and counters stay as they are.
     */
    public final void resetFileState() {
        this.sendTimeout = null;
        this.pendingFileData = null;
        this.sending = false;
    }

    public final synchronized void restartFileSend() {
        this.sendTimeout = null;
        // sending is cleared first so that sendFileData treats the session as idle and sends
        // immediately. This is re-entrant on the same monitor, since both methods synchronize on
        // this.
        this.sending = false;
        byte[] bs = this.pendingFileData;
        if (bs != null) {
            sendFileData(bs);
        }
    }

    /**
     * Sends the next queued chunk, or returns false when fileBuffer is empty. On a successful send
     * the single timeout listener is created if needed and its creation time refreshed, so the
     * timeout counts from the latest chunk.
     */
    public final boolean sendFileChunk() {
        byte[] binary = this.fileBuffer.dequeue();
        boolean sendSuccess = false;
        if (binary != null) {
            Packet pack = PackFactory.createBinaryPack$default(PackFactory.Companion, binary, (byte) 0, 1, null, 10, null);
            // The resent mark lets the port-1 ack in onAllDataReceived commit the one counter for
            // this chunk.
            pack.setResent(true);
            pack.setValid(false);
            boolean checkSendSuccess = PackRequestQueue.sendWithDefaults(PackRequestQueue.INSTANCE, pack, null, 2, null);
            sendSuccess = checkSendSuccess;
            if (checkSendSuccess) {
                startSendTimeout();
                PacketListener<? extends app.ble.model.Packet> timeout = this.sendTimeout;
                if (timeout != null) {
                    timeout.refreshCreateTime();
                }
            }
        }
        return sendSuccess;
    }

    public final void startSendTimeout() {
        // Only one timeout listener is created. Later chunks reuse it and just refresh its time.
        if (this.sendTimeout == null) {
            // When it times out, the listener replays pendingFileData through restartFileSend.
            PacketListener<app.ble.model.Packet> timeout = new PacketListener<app.ble.model.Packet>(4L) {
                @Override
                public void onTimeout() {
                    super.onTimeout();
                    WgBleLog.Companion.d("<------sendFile Timeout---");
                    WirelessBleManager.this.restartFileSend();
                }
            };
            // 文件发送超时监听固定登记在序号 99999 下
            timeout.setSeqNo(99999);
            this.sendTimeout = timeout;
            PackRequestQueue.INSTANCE.getRequestQueue().push(99999, timeout);
        }
    }

    /**
     * Unregisters the timeout under its fixed key and forgets it, so the next chunk creates a new
     * one.
     */
    public final void removeSendTimeout() {
        PackRequestQueue.INSTANCE.getRequestQueue().pop(99999);
        this.sendTimeout = null;
    }

    /**
     * Echoes the peer's seq and port in a no-response pack of type 5, so no listener waits for a
     * reply.
     */
    public final void sendAckPack(int seq, int port) {
        Packet pack = PackFactory.Companion.createNoResponsePack(null, (byte) 5, port, seq);
        pack.setValid(false);
        PackRequestQueue.sendWithDefaults(PackRequestQueue.INSTANCE, pack, null, 2, null);
    }

    /**
     * Renumbers the request being served to the seq the peer asked for and resends it. For
     * example, current seq 7 and NAK seq 5: listener 7 is popped, the pack goes out as 5, and the
     * port's counter continues from 5. Nothing happens when no request is current.
     */
    public final synchronized void handleNak(DataPacket pack) {
        PackRequestQueue queue = PackRequestQueue.INSTANCE;
        Packet currentRequest = queue.getCurrentPack();
        WgBleLog.Companion.d("currentRequest:" + currentRequest);
        if (currentRequest != null) {
            Number seq = currentRequest.getSeqNo();
            if (seq != null) {
                int oldSeqNo = seq.intValue();
                WgBleLog.Companion.d("pop " + oldSeqNo);
                queue.getRequestQueue().pop(oldSeqNo);
            }
            int newSeqNo = pack.getSeqNo();
            currentRequest.setSeqNo(newSeqNo);
            // Both branches resend the request. They differ only in which port counter moves to
            // the new seq.
            if (pack.getPort() == 1) {
                ChannelCounters.INSTANCE.getOneCounter().nextFrom(newSeqNo);
                PackRequestQueue.sendWithDefaults(queue, currentRequest, null, 2, null);
            } else {
                ChannelCounters.INSTANCE.getZeroCounter().nextFrom(newSeqNo);
                PackRequestQueue.sendWithDefaults(queue, currentRequest, null, 2, null);
            }
        }
    }

    /**
     * Duplicates are ignored, so a listener never receives the same packet twice.
     */
    public final void addPackListener(PackListener l) {
        if (!this.packListeners.contains(l)) {
            this.packListeners.add(l);
        }
    }

    public final void removePackListener(PackListener l) {
        this.packListeners.remove(l);
    }

    /**
     * Duplicates are ignored. There is no matching removal, so a registered callback stays for the
     * manager's lifetime.
     */
    public final void addResetSeqListener(SeqNoResetCallback l) {
        if (!this.resetSeqListeners.contains(l)) {
            this.resetSeqListeners.add(l);
        }
    }

    public interface PackListener {
        void onReceiveNewPack(DataPacket dataPacket);
    }

    public final class ByteBufferDecoder implements Function1<ByteBuffer, app.ble.model.Packet> {

        @Override
        public final app.ble.model.Packet invoke(ByteBuffer byteBuffer) {
            // Passes the manager's current sessionKey to the shared parser with each buffer.
            return (app.ble.model.Packet) PacketDispatcher.instance.getParser().invoke(byteBuffer, WirelessBleManager.this.getSessionKey());
        }
    }

    public static final class ManagerCompanion {
        public ManagerCompanion() {
        }

        public final WirelessBleManager getInstance() {
            return WirelessBleManager.instance;
        }

        public final void sendDefaultPack() {
            // Wraps the gateway's empty command in a pack and sends it through the request queue
            // with no response listener.
            Packet defaultPack = PackFactory.createPack$default(PackFactory.Companion, GatewayCommands.instance.emptyCommand(), (byte) 0, 0, null, 14, null);
            defaultPack.setValid(false);
            PackRequestQueue.sendWithDefaults(PackRequestQueue.INSTANCE, defaultPack, null, 2, null);
        }

        public ManagerCompanion(DefaultConstructorMarker marker) {
            // Delegates to the no-argument constructor; the marker is ignored.
            this();
        }
    }
}
