/*
 * Manages one socket session to a relay host and runs a file transfer over it, using
 * PacketSender's shared queue. connect installs a ConnectionCallback that intercepts two-byte
 * status frames, hands raw bytes to the current packet's callback, and parses them through
 * sendState into packets. processResults then handles those packets on the UI thread. sendFileData
 * queues file chunks in requestQueue and checkNextPack sends them one at a time; each data, ACK or
 * NAK reply sends a control reply, commits a channel counter, resends, or moves to the next chunk.
 * One timeout listener, keyed 99999, resends the stored fileBytes when nothing progresses. The
 * preparing and fileSending flags are shared between UI-thread handlers and the synchronized send
 * path.
 */
package app.gateway;

import com.blankj.utilcode.util.ThreadUtils;

import ble.listener.PacketListener;
import app.channel.control.ChannelCounters;
import app.socket.client.SocketClient;
import app.socket.client.SocketListener;
import app.ui.binding.AppContext;
import app.ui.binding.HexCodec;
import app.wg.protocol.SocketLog;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PacketQueue;
import app.wg.protocol.packet.PortPacket;
import app.wg.protocol.packet.StatePacket;
import app.device.command.GatewayCommands;
import app.ble.packet.DataPacket;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网关客户端控制器。
 * 负责网关 Socket 连接建立/断开、命令收发、重试与通道控制。
 */
public final class GatewayClient {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final GatewayClient instance = new GatewayClient();

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final GatewayClient getInstance() {
            // Delegates to the static accessor, so both return the same eagerly created singleton.
            return GatewayClient.getInstance();
        }

        @NotNull
        public final String getServerHost() {
            // When the system property is set it overrides both defaults; otherwise AppContext's
            // debug flag picks the host.
            return System.getProperty("app.relay.host", AppContext.isDebugEnabled() ? "192.168.56.162" : "gateway-server.example");
        }

        public final void sendPing() {
            // Builds a packet from the empty command with a zero byte, flags it setValid(false)
            // like the other fire-and-forget packets here, and sends it with no callbacks.
            Packet packet = PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.emptyCommand(), (byte) 0);
            packet.setValid(false);
            PacketSender.INSTANCE.sendPacket(packet, null, null);
        }
    }

    /**
     * ConnectionCallback calls these on the UI thread: onOpen after connecting, and
     * onClosedDirectly with a tip when a status frame reports the gateway busy or a parameter
     * error.
     */
    public interface ConnectionListener {
        void onOpen();

        void onClosedDirectly(@NotNull String tip);

        final class DefaultImpls {
            public static void defaults(@NotNull ConnectionListener connectionListener) {
            }
        }
    }

    /**
     * Receives each parsed DataPacket outside channel 2 on the UI thread, including join packets.
     */
    public interface PackListener {
        void onReceiveNewPack(@NotNull DataPacket dataPacket);
    }

    /**
     * 在后台关闭网关 Socket 连接。
     */
    public static final class CloseGatewayTask extends ThreadUtils.SimpleTask<Object> {
        @Override
        @NotNull
        public Object doInBackground() throws IOException {
            SocketLog.Logger logger = SocketLog.logger;
            logger.log("-----------Wg103FunctionListFragment close--------");
            SocketClient.companion.getInstance().close();
            logger.log("-----------Wg103FunctionListFragment close2--------");
            return 1;
        }

        @Override
        public void onSuccess(@Nullable Object obj) {
        }
    }

    /**
     * 网关 Socket 连接回调。
     * 处理被拦截的网关消息、收到的数据以及连接建立。
     */
    public static final class ConnectionCallback extends SocketListener {

        @NotNull
        private final ConnectionListener connection;
        /**
         * Supplies the sendState parser for incoming bytes and receives parsed results through
         * onDataReceived.
         */
        private final GatewayClient client;

        public ConnectionCallback(@NotNull ConnectionListener connection, GatewayClient gatewayClient) {
            this.connection = connection;
            this.client = gatewayClient;
        }

        @Override
        public void onClosed() {
            super.onClosed();
        }

        @Override
        public boolean interceptBytes(@NotNull byte[] byteBuffer, int length) {
            Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
            // Only a frame of exactly two bytes whose first unsigned byte is 187 counts as a
            // status frame. Second byte 1 or 2 sets a tip and returns true, 3 returns true
            // silently, and any other value returns false without calling the superclass.
            if (length == 2 && HexCodec.INSTANCE.toUnsigned(byteBuffer[0]) == 187) {
                boolean intercepted = false;
                SocketLog.logger.log("onInterceptMessage: " + HexCodec.INSTANCE.bytesToHex(byteBuffer, 0, length));
                int unsigned = HexCodec.INSTANCE.toUnsigned(byteBuffer[1]);
                // The tip sits in a Ref so the lambda posted to the UI thread can read it after
                // this method returns.
                Ref.ObjectRef tip = new Ref.ObjectRef();
                if (unsigned != 1) {
                    if (unsigned != 2) {
                        if (unsigned == 3) {
                            intercepted = true;
                        }
                    } else {
                        SocketLog.logger.log("参数错误，请稍后重试！");
                        tip.element = "参数错误，请稍后重试！";
                        intercepted = true;
                    }
                } else {
                    SocketLog.logger.log("网关正被其他用户调试，请稍后再试！");
                    tip.element = "网关正被其他用户调试，请稍后再试！";
                    intercepted = true;
                }
                // Only codes 1 and 2 set a tip, so only those notify the listener; codes 3 and
                // others close nothing here.
                if (tip.element != null) {
                    ThreadUtils.runOnUiThread(() -> notifyClosedDirectly(connection, tip));
                }
                return intercepted;
            }
            return super.interceptBytes(byteBuffer, length);
        }

        @Override
        public void onBytes(@NotNull byte[] byteBuffer, int length) {
            Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
            super.onBytes(byteBuffer, length);
            Packet currentPack = PacketSender.INSTANCE.getCurrentPack();
            // Only a current packet whose isResponded is true gets the raw buffer, length and hex
            // text; the bytes are parsed below either way.
            if (currentPack != null && currentPack.isResponded()) {
                String hexFrom = HexCodec.INSTANCE.bytesToHexFrom(byteBuffer, length);
                Function3 callback = currentPack.getCallback();
                if (callback != null) {
                    callback.invoke(byteBuffer, length, hexFrom);
                }
            }
            // One chunk may yield several packets or none; only a non-empty list is passed on, and
            // its handling moves to the UI thread.
            List<app.ble.model.Packet> parseData = client.getSendState().parseData(byteBuffer, length);
            if (!parseData.isEmpty()) {
                client.onDataReceived(parseData);
            }
        }

        public static final void notifyClosedDirectly(ConnectionListener connectionListener, Ref.ObjectRef tip) {
            Intrinsics.checkNotNullParameter(connectionListener, "$connection");
            Intrinsics.checkNotNullParameter(tip, "$tip");
            String str = (String) tip.element;
            // Fails if tip is null, which interceptBytes prevents by posting only after checking
            // it.
            Intrinsics.checkNotNull(str);
            connectionListener.onClosedDirectly(str);
        }

        @Override
        public void onConnect() {
            super.onConnect();
            ThreadUtils.runOnUiThread(() -> notifyOpen(connection));
        }

        public static final void notifyOpen(ConnectionListener connectionListener) {
            Intrinsics.checkNotNullParameter(connectionListener, "$connection");
            // The shared sender queue is started on each connect, before the listener's onOpen
            // runs.
            PacketSender.INSTANCE.getQueue().start();
            connectionListener.onOpen();
        }
    }

    /**
     * -100 means unset; while it holds, processResults looks up every response under sequence 1
     * rather than the packet's own number. reset restores it.
     */
    public int listenPort = -100;

    /**
     * The one armed send timeout, also registered in the sender queue under 99999; null means none
     * is armed.
     */
    @Nullable
    public PacketListener<? extends app.ble.model.Packet> timeoutTask;

    /**
     * Last bytes given to sendFileData, enqueued again in full when the timeout fires;
     * prepareOperateFile clears them.
     */
    @Nullable
    public byte[] fileBytes;

    @NotNull
    public ReceiveBuffer sendState = new ReceiveBuffer();

    /**
     * Set by prepareOperateFile and cleared by endOperate; on a port-1 NAK it chooses resending
     * the current request over moving to the next queued chunk.
     */
    public volatile boolean preparing;
    /**
     * True while a queued chunk is in flight; sendFileData starts checkNextPack only when it is
     * false.
     */
    public volatile boolean fileSending;

    @NotNull
    public final PacketQueue requestQueue = new PacketQueue();

    /**
     * Copy-on-write lets listeners be added or removed while notifyListeners is iterating.
     */
    @NotNull
    public CopyOnWriteArrayList<PackListener> packListeners = new CopyOnWriteArrayList<>();

    public static final GatewayClient getInstance() {
        return instance;
    }

    /**
     * 处理解析出的数据包：应答、确认、NAK 及结束标记，并通知包监听器。
     */
    public static final void processResults(List<? extends app.ble.model.Packet> results, GatewayClient client) {
        Intrinsics.checkNotNullParameter(results, "$results");
        Intrinsics.checkNotNullParameter(client, "this$0");
        for (app.ble.model.Packet result : results) {
            int finished;
            if (result instanceof DataPacket) {
                SocketLog.Logger logger = SocketLog.logger;
                logger.log("----------已解析---一条数据bean--------");
                // Stays -1 unless the queue holds a listener for seqNo whose extra is a Packet
                // with that same sequence number; then it takes that request's version, and 1 lets
                // an ACK pop the request.
                int responseMode = -1;
                int listenPort = client.listenPort;
                int shouldNotify = 1;
                int seqNo;
                // Example: with listenPort still -100, an ACK carrying seq 7 is looked up under 1,
                // so request holds a packet only if the entry at 1 has seq 1.
                if (listenPort != -100) {
                    seqNo = ((DataPacket) result).getSeqNo();
                } else {
                    seqNo = 1;
                }
                PacketSender sender = PacketSender.INSTANCE;
                PacketListener<app.ble.model.Packet> listener = sender.getQueue().getListener(seqNo);
                Packet request;
                if (listener != null) {
                    Object requestObject = listener.getExtra();
                    if (requestObject instanceof Packet) {
                        request = (Packet) requestObject;
                        Integer requestSeqNo = request.getSeqNo();
                        if (requestSeqNo != null && requestSeqNo.intValue() == seqNo) {
                            responseMode = request.getVersion();
                        } else {
                            request = null;
                        }
                    } else {
                        request = null;
                    }
                } else {
                    logger.log("repSeqNo " + seqNo + " not listener");
                    request = null;
                }
                // Channel-2 results get no handling and reach no listener.
                if (result.getChannel() == 2) {
                    finished = 0;
                    shouldNotify = 0;
                } else {
                    DataPacket packet = (DataPacket) result;
                    // A join resets the counter of port 0 or 1 and sets finished, which after the
                    // listeners run stops sending and clears requestQueue.
                    if (packet.isJoin()) {
                        if (packet.getPort() == 0) {
                            ChannelCounters.INSTANCE.resetCounters(0);
                        } else if (packet.getPort() == 1) {
                            ChannelCounters.INSTANCE.resetCounters(1);
                        }
                        finished = 1;
                    } else {
                        // Each data packet is answered with a control packet echoing its seq and
                        // port. On port 1 the one-counter is also committed and the next queued
                        // chunk sent, storing whether one went out; the lock on client matches
                        // sendFileData's.
                        if (packet.isData()) {
                            if (packet.getPort() == 0) {
                                client.sendControl(packet.getSeqNo(), packet.getPort());
                            } else if (packet.getPort() == 1) {
                                client.sendControl(packet.getSeqNo(), packet.getPort());
                                ChannelCounters.INSTANCE.getOneCounter().commit();
                                synchronized (client) {
                                    client.fileSending = client.checkNextPack();
                                }
                            }
                        } else if (packet.isAck()) {
                            // An ACK on port 0 always commits the zero counter; on port 1 it
                            // commits only when the matched request was marked resent, as
                            // sendFileData chunks are.
                            if (responseMode == 1) {
                                logger.log("pop " + seqNo);
                                sender.getQueue().pop(seqNo);
                                sender.setCurrentPack(null);
                            }
                            if (packet.getPort() == 0) {
                                ChannelCounters.INSTANCE.getZeroCounter().commit();
                            } else if (packet.getPort() == 1 && request != null && request.isResent()) {
                                ChannelCounters.INSTANCE.getOneCounter().commit();
                            }
                        } else if (packet.isNak()) {
                            logger.log("<------isNak---:recv port:" + packet.getPort() + " seq:" + packet.getSeqNo());
                            Packet currentRequest = sender.getCurrentPack();
                            if (currentRequest == null) {
                                logger.log("currentRequest == null");
                            } else {
                                logger.log("currentRequest:" + currentRequest);
                                sender.setCurrentPack(null);
                                Number number = currentRequest.getSeqNo();
                                if (number != null) {
                                    int requestSeqNo = number.intValue();
                                    logger.log("pop " + requestSeqNo);
                                    sender.getQueue().pop(requestSeqNo);
                                }
                                sender.setCurrentPack(null);
                            }
                            int nakSeqNo = packet.getSeqNo();
                            if (packet.getPort() == 1) {
                                if (client.preparing) {
                                    ChannelCounters.INSTANCE.getOneCounter().nextFrom(nakSeqNo);
                                    if (currentRequest != null) {
                                        sender.sendPacket(currentRequest, null, null);
                                    }
                                } else {
                                    client.checkNextPack();
                                }
                            } else {
                                ChannelCounters.INSTANCE.getZeroCounter().nextFrom(nakSeqNo);
                                if (currentRequest != null) {
                                    sender.sendPacket(currentRequest, null, null);
                                }
                            }
                        }
                        finished = 0;
                    }
                }
                // Runs for every DataPacket outside channel 2; an empty listener list is only
                // logged.
                if (shouldNotify != 0) {
                    if (client.packListeners.size() == 0) {
                        logger.log("packListeners.size==0??");
                    }
                    client.notifyListeners((DataPacket) result, client.packListeners);
                }
            } else {
                finished = 0;
            }
            // Set only by a join; other results leave fileSending and requestQueue alone.
            if (finished != 0) {
                client.fileSending = false;
                client.requestQueue.clear();
            }
        }
    }

    public final void addPackListener(@NotNull PackListener packListener) {
        Intrinsics.checkNotNullParameter(packListener, "l");
        // Adding a listener already present does nothing.
        if (!packListeners.contains(packListener)) {
            packListeners.add(packListener);
        }
    }

    /**
     * 从请求队列取出下一包，若为端口包或状态包则发送并启动超时计时，返回 true。
     */
    public final boolean checkNextPack() {
        Packet dequeue = requestQueue.dequeue();
        SocketLog.logger.log("<------checkNextPack---:" + dequeue);
        // An empty queue returns false; a dequeued packet that is neither PortPacket nor
        // StatePacket is not sent or re-queued, and false is returned.
        if (dequeue == null || !(dequeue instanceof PortPacket || dequeue instanceof StatePacket)) {
            return false;
        }
        PacketSender.INSTANCE.sendPacket(dequeue, null, null);
        // Arms the timeout if none exists; an existing one has its creation time refreshed so its
        // window restarts from this send.
        startSendTimeout();
        PacketListener<? extends app.ble.model.Packet> packetListener = timeoutTask;
        if (packetListener == null) {
            return true;
        }
        packetListener.refreshCreateTime();
        return true;
    }

    public final void startSendTimeout() {
        // Only one timeout exists at a time; key 99999 lets cancelTimeout pop it from the sender
        // queue.
        if (timeoutTask == null) {
            PacketListener<app.ble.model.Packet> packetListener = new PacketListener<app.ble.model.Packet>(6L) {
                @Override
                public void onTimeout() {
                    super.onTimeout();
                    SocketLog.logger.log("<------sendFile Timeout---");
                    // Clears the reference so the next send can arm a new timeout, resets
                    // fileSending, then re-enqueues the stored bytes through sendFileData, which
                    // restarts sending.
                    GatewayClient.this.timeoutTask = null;
                    GatewayClient.this.setSending(false);
                    if (GatewayClient.this.fileBytes != null) {
                        byte[] fileBytes = GatewayClient.this.fileBytes;
                        Intrinsics.checkNotNull(fileBytes);
                        GatewayClient.this.sendFileData(fileBytes);
                    }
                }
            };
            packetListener.setSeqNo(99999);
            timeoutTask = packetListener;
            PacketSender.INSTANCE.getQueue().push(99999, packetListener);
        }
    }

    /**
     * Restores the unset port and closes the socket on an IO thread; queues, flags and the timeout
     * are left as they are.
     */
    public final void reset() {
        listenPort = -100;
        ThreadUtils.executeByIo(new CloseGatewayTask());
    }

    /**
     * Each call replaces the socket listener with a new callback bound to this client, then
     * connects to getServerHost on the fixed port.
     */
    public final void connect(@NotNull ConnectionListener connectionListener) {
        Intrinsics.checkNotNullParameter(connectionListener, "connection");
        SocketClient socketClient = SocketClient.companion.getInstance();
        socketClient.setListener(new ConnectionCallback(connectionListener, this));
        socketClient.connect(Companion.getServerHost(), 41298);
    }

    /**
     * Clears both flags, resets the port-1 counter and removes type-1 entries from requestQueue;
     * timeoutTask and fileBytes are kept.
     */
    public final void endOperate() {
        preparing = false;
        fileSending = false;
        ChannelCounters.INSTANCE.resetCounters(1);
        requestQueue.removeByType(1);
    }

    public final int getListenPort() {
        return listenPort;
    }

    @NotNull
    public final ReceiveBuffer getSendState() {
        return sendState;
    }

    public final void notifyListeners(DataPacket dataPacket, List<? extends PackListener> list) {
        Iterator<? extends PackListener> it = list.iterator();
        while (it.hasNext()) {
            it.next().onReceiveNewPack(dataPacket);
        }
    }

    /**
     * Called from ConnectionCallback.onBytes; posting processResults to the UI thread means parsed
     * packets are handled one batch at a time there.
     */
    public void onDataReceived(@NotNull List<? extends app.ble.model.Packet> list) {
        Intrinsics.checkNotNullParameter(list, "results");
        GatewayClient client = this;
        ThreadUtils.runOnUiThread(() -> processResults(list, client));
    }

    public final void cancelTimeout() {
        // Removes the timeout listener from the sender queue by its key and drops the reference so
        // startSendTimeout can arm a new one.
        PacketSender.INSTANCE.getQueue().pop(99999);
        timeoutTask = null;
    }

    public final void prepareOperateFile() {
        SocketLog.logger.log("<------prepareOperateFile---");
        // Unlike endOperate, this also sets preparing and drops the timeout reference and stored
        // file bytes before the port-1 counter and type-1 requests are cleared.
        preparing = true;
        timeoutTask = null;
        fileBytes = null;
        fileSending = false;
        ChannelCounters.INSTANCE.resetCounters(1);
        requestQueue.removeByType(1);
    }

    public final void removePackListener(@NotNull PackListener packListener) {
        Intrinsics.checkNotNullParameter(packListener, "l");
        if (packListeners.contains(packListener)) {
            packListeners.remove(packListener);
        }
    }

    public final void sendControl(int seqNo, int port) {
        // Builds an empty packet with the given seq and port and sends it with no callbacks; it
        // only answers a received data packet.
        Packet createEmpty = PacketFactory.INSTANCE.createEmpty((byte) 5, seqNo, port);
        createEmpty.setValid(false);
        PacketSender.INSTANCE.sendPacket(createEmpty, null, null);
        SocketLog.logger.log("------------------------------------------------------------------------------");
    }

    public final synchronized boolean sendFileData(@NotNull byte[] bytes) {
        // Each call replaces fileBytes and enqueues a new packet marked resent. If a chunk is
        // already in flight it just waits in the queue and true is returned; otherwise sending
        // starts and checkNextPack's result is returned.
        Intrinsics.checkNotNullParameter(bytes, "bs");
        fileBytes = bytes;
        Packet createSend$default = PacketFactory.INSTANCE.createSend((byte) 4, bytes, 1, null);
        createSend$default.setValid(false);
        createSend$default.setResent(true);
        requestQueue.enqueue(createSend$default);
        SocketLog.logger.log("<------sendFileData---:" + fileSending);
        if (fileSending) {
            return true;
        }
        fileSending = true;
        return checkNextPack();
    }

    public final void setSending(boolean sending) {
        // Used by the timeout handler to clear fileSending before it re-enqueues.
        fileSending = sending;
    }

    public final void setListenPort(int port) {
        // Any value but -100 makes processResults look up responses by their own sequence number.
        listenPort = port;
    }
}
