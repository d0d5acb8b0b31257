/*
 * Handles the MINA sessions of the TCP path and turns each received PacketParser into Android
 * Handler messages. messageReceived drops a packet whose serial number equals the previous one,
 * then dispatches on cmd and, within a cmd, on type. Depending on the case, the helpers write a
 * result packet back on the same session through sendResponse and post a message to the weakly
 * held Handler. The session list and lastSerial are static, so every instance and the Companion
 * share them. Sessions join the list in sessionCreated and leave it through closeSession or
 * closeAll. broadcast writes one packet to each listed session.
 */
package app.net.session;

import android.os.Handler;
import android.os.Message;

import app.core.Logger;
import app.codec.ByteUtilsKt;
import app.firealarm.protocol.Packet;
import net.renvatec.packet.PacketParser;
import app.device.protocol.parse.FrameFactory;
import net.renvanix.listener.ServerHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TcpSessionHandler extends ServerHandler {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * MINA's threads add and remove sessions while closeAll and broadcast walk the list, so it is
     * copied on write.
     */
    @NotNull
    public static final List<IoSession> sessions = new CopyOnWriteArrayList<>();
    /**
     * Holds the serial of the last packet accepted by any instance. Only the immediately previous
     * serial is compared, so serials 5, 6, 5 all pass, while 5, 5 drops the second. The start
     * value Integer.MIN_VALUE lets the first packet through unless its serial is that value.
     */
    public static int lastSerial = Integer.MIN_VALUE;
    @Nullable
    public WeakReference<Handler> handlerRef;
    /**
     * When true, handleControl skips reading the signal value for type 26, and handleRequest
     * replies to type 2. ConnectionManager creates this handler with mask 2, which makes it true.
     */
    public boolean serverMode;
    /**
     * sessionClosed posts what=400 only while this is false; both constructors leave it false.
     */
    public boolean closing;

    public TcpSessionHandler(@Nullable WeakReference<Handler> handlerRef, boolean serverMode) {
        super(null, 1, null);
        this.handlerRef = handlerRef;
        this.serverMode = serverMode;
        closing = true;
        closing = false;
    }

    // Default arguments: bit 1 selects a null handler, bit 2 selects server mode
    public TcpSessionHandler(WeakReference reference, boolean serverMode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps reference (2 & 1 is 0) and forces serverMode true; mask 3 would
        // also drop the reference.
        this((mask & 1) != 0 ? null : reference, (mask & 2) != 0 ? true : serverMode);
    }

    /**
     * The message is dropped silently when there is no reference or the Handler has been
     * collected. It is then handled on the Handler's own thread, not MINA's.
     */
    public final void postEvent(int what, TypedPayload payload) {
        WeakReference<Handler> ref = this.handlerRef;
        if (ref != null) {
            Handler it = ref.get();
            if (it != null) {
                Message msg = Message.obtain();
                msg.what = what;
                msg.obj = payload;
                it.sendMessage(msg);
            }
        }
    }

    /**
     * Types 12 and 13 are acknowledged and their raw payload bytes posted under 2021 and 2022. Any
     * other type gets neither a reply nor a message.
     */
    public final void handleAck(int protocolType, PacketParser packet, IoSession session) {
        byte[] payload = null;
        if (protocolType != 12) {
            if (protocolType == 13) {
                this.sendResponse(packet, session);
                payload = packet.getPayloadBytes();
                this.postMessage(2022, payload);
            }
        } else {
            this.sendResponse(packet, session);
            payload = packet.getPayloadBytes();
            this.postMessage(2021, payload);
        }
    }

    /**
     * Type 4 is only acknowledged. Types 1 and 2 are acknowledged and the whole packet is posted,
     * under 2011 and 2010. Type 26 is acknowledged and posts one extracted value. Other types are
     * ignored without a reply.
     */
    public final void handleControl(int protocolType, PacketParser packet, IoSession session) {
        int value = Integer.MIN_VALUE;
        if (protocolType != 4) {
            if (protocolType != 1) {
                if (protocolType != 2) {
                    if (protocolType == 26) {
                        this.sendResponse(packet, session);
                        if (!this.serverMode) {
                            int signalOffset = 30;
                            // The unsigned byte at index 29 (0..255) moves the read position past
                            // itself. Example: if that byte is 5, signalOffset becomes 35.
                            signalOffset += ByteUtilsKt.unsignedByteValue(packet.byteAt(29));
                            // The last three bytes are kept out of range. With size 40 and offset
                            // 35 this gives 2, so byte 35 is read; with size 38 it gives 0 and
                            // nothing is read.
                            int remainingLength = packet.getSize() - signalOffset - 3;
                            if (remainingLength > 0) {
                                value = ByteUtilsKt.unsignedByteValue(packet.byteAt(signalOffset));
                            }
                        }
                        // Integer.MIN_VALUE is posted in server mode, or when no byte is left
                        // before the last three.
                        this.postMessage(2001, Integer.valueOf(value));
                    }
                } else {
                    this.sendResponse(packet, session);
                    this.postMessage(2010, packet);
                }
            } else {
                this.sendResponse(packet, session);
                this.postMessage(2011, packet);
            }
        } else {
            this.sendResponse(packet, session);
        }
    }

    /**
     * Every recognised type is wrapped in a TypedPayload, and all of them go out under the single
     * what=300, told apart by codes 301 to 305. Types 1 and 3 are always acknowledged, type 2 only
     * in server mode, and types 30 and 31 never. Unlisted types post nothing.
     */
    public final void handleRequest(int protocolType, PacketParser packet, IoSession session) {
        TypedPayload payload = null;
        if (protocolType != 1) {
            if (protocolType == 30) {
                payload = new TypedPayload(305, Integer.valueOf(packet.getSerialNum()));
            } else if (protocolType != 3) {
                if (protocolType != 2) {
                    if (protocolType == 31) {
                        payload = new TypedPayload(304, FrameFactory.INSTANCE.parseRawFrame(packet));
                    }
                } else {
                    if (this.serverMode) {
                        this.sendResponse(packet, session);
                    }
                    payload = new TypedPayload(302, FrameFactory.INSTANCE.parseFileFrame(packet));
                }
            } else {
                this.sendResponse(packet, session);
                // Mask 2 nulls the payload and keeps code 303.
                payload = new TypedPayload(303, null, 2, null);
            }
        } else {
            this.sendResponse(packet, session);
            payload = new TypedPayload(301, FrameFactory.INSTANCE.parseFileInfo(packet));
        }
        if (payload != null) {
            this.postEvent(300, payload);
        }
    }

    public final void sendResponse(PacketParser packet, IoSession session) {
        // The reply is built from the received packet through makeResultDefault's
        // default-arguments form, with mask 1. It goes out on the session the packet came in on;
        // MINA queues the write and returns without waiting for it.
        session.write(PacketParser.makeResultDefault(packet, false, 1, null));
    }

    /**
     * The Message comes from Android's pool. When payload is null, obj is left unset, so the
     * receiver sees null.
     */
    public final void postMessage(int what, Object payload) {
        WeakReference<Handler> ref = this.handlerRef;
        if (ref != null) {
            Handler it = ref.get();
            if (it != null) {
                Message msg = Message.obtain();
                msg.what = what;
                if (payload != null) {
                    msg.obj = payload;
                }
                it.sendMessage(msg);
            }
        }
    }

    // Default arguments: bit 2 selects a null payload
    public static void postMessage$default(TcpSessionHandler handler, int what, Object payload, int mask, Object marker) {
        if ((mask & 0x2) != 0x0) {
            payload = null;
        }
        handler.postMessage(what, payload);
    }

    @Override
    public void messageReceived(@Nullable IoSession session, @Nullable Object message) {
        // Anything that is not a PacketParser, or that arrives without a session, is only logged;
        // lastSerial is left unchanged.
        if (session == null || !(message instanceof PacketParser)) {
            Logger.INSTANCE.debug("---收到1:" + message);
        } else {
            PacketParser packet = (PacketParser) message;
            int serialNum = packet.getSerialNum();
            // A repeated packet gets no reply and posts nothing.
            if (serialNum == TcpSessionHandler.lastSerial) {
                Logger.INSTANCE.debug("流水号重复：" + serialNum + " " + packet.formatDetails("流水号重复"));
            } else {
                // The serial is recorded before dispatch, so a packet with an unrecognised cmd
                // still becomes the one that the next packet is compared against.
                TcpSessionHandler.lastSerial = serialNum;
                int cmd = packet.getCmd();
                // cmd 3 and 6 post 2002 and 2003 without replying. Cmd values other than 2, 3, 6,
                // 200, 202 and 203 are dropped.
                if (cmd == 2) {
                    this.handleControl(packet.getType(), packet, session);
                } else if (cmd == 3) {
                    TcpSessionHandler.postMessage$default(this, 2002, null, 2, null);
                } else if (cmd == 200) {
                    this.handleAck(packet.getType(), packet, session);
                } else if (cmd != 6) {
                    if (cmd == 202) {
                        this.handleRequest(packet.getType(), packet, session);
                    } else if (cmd == 203) {
                        this.handleStatus(packet.getType(), packet, session);
                    }
                } else {
                    TcpSessionHandler.postMessage$default(this, 2003, null, 2, null);
                }
            }
        }
    }

    @Override
    public void messageSent(@Nullable IoSession session, @Nullable Object message) throws Exception {
        super.messageSent(session, message);
        if (message instanceof Packet) {
            Logger.INSTANCE.debug(String.valueOf(((Packet) message).toIndentedString("--------------- App发送 App发送 App发送 App发送 ---------------:")));
        } else {
            Logger.INSTANCE.debug("++发送:" + message);
        }
    }

    @Override
    public void sessionClosed(@Nullable IoSession session) throws Exception {
        super.sessionClosed(session);
        Logger.INSTANCE.debug("sessionClosed:" + session);
        // Removes the session from the shared list before telling the Handler with 400.
        TcpSessionHandler.Companion.closeSession(session);
        if (!this.closing) {
            TcpSessionHandler.postMessage$default(this, 400, null, 2, null);
        }
    }

    @Override
    public void sessionIdle(@Nullable IoSession session, @Nullable IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
        Logger.INSTANCE.debug("sessionIdle:" + session);
        // 401 is posted before closing. Closing leads MINA to call sessionClosed, which then also
        // posts 400 while closing is false.
        TcpSessionHandler.postMessage$default(this, 401, null, 2, null);
        TcpSessionHandler.Companion.closeSession(session);
    }

    public static final List getSessions() {
        return TcpSessionHandler.sessions;
    }

    /**
     * Lets callers reset the duplicate check, for example back to Integer.MIN_VALUE, so that a new
     * peer's first serial is not dropped.
     */
    public static final void setLastSerial(int serial) {
        TcpSessionHandler.lastSerial = serial;
    }

    @Override
    public void event(@Nullable IoSession session, @Nullable FilterEvent event) throws Exception {
        super.event(session, event);
    }

    @Override
    public void exceptionCaught(@Nullable IoSession session, @Nullable Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        // Apart from whatever the superclass does, the failure is only printed and logged; the
        // session stays listed and open here.
        if (cause != null) {
            cause.printStackTrace();
        }
        Logger.INSTANCE.debug("session ExceptionCaught:" + (cause != null ? cause.getMessage() : null));
    }

    /**
     * Types 3, 8, 18 and 19 post their raw payload bytes under 2020, 2023, 2024 and 2025. None of
     * them is acknowledged, and other types are ignored.
     */
    public final void handleStatus(int protocolType, PacketParser packet, IoSession session) {
        byte[] payload = null;
        if (protocolType != 3) {
            if (protocolType != 8) {
                if (protocolType != 18) {
                    if (protocolType == 19) {
                        payload = packet.getPayloadBytes();
                        this.postMessage(2025, payload);
                    }
                } else {
                    payload = packet.getPayloadBytes();
                    this.postMessage(2024, payload);
                }
            } else {
                payload = packet.getPayloadBytes();
                this.postMessage(2023, payload);
            }
        } else {
            payload = packet.getPayloadBytes();
            this.postMessage(2020, payload);
        }
    }

    @Override
    public void inputClosed(@Nullable IoSession session) throws Exception {
        super.inputClosed(session);
    }

    @Override
    public void sessionCreated(@Nullable IoSession session) {
        Logger.INSTANCE.debug("sessionCreated11:" + session);
        // Sessions are listed here, when created, rather than when opened.
        TcpSessionHandler.sessions.add(session);
    }

    @Override
    public void sessionOpened(@Nullable IoSession session) throws Exception {
        super.sessionOpened(session);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Reached from sessionClosed and sessionIdle as well as directly. Removal is skipped when
         * the session is no longer listed, for example after closeAll has cleared the list.
         */
        public final void closeSession(@NotNull IoSession session) {
            session.closeNow();
            if (TcpSessionHandler.getSessions().contains(session)) {
                TcpSessionHandler.getSessions().remove(session);
            }
        }

        /**
         * The copy-on-write iterator walks a snapshot, so sessionClosed callbacks that remove
         * entries during the loop do not disturb it. Then clear drops whatever is still listed.
         */
        public final void closeAll() {
            Iterator iterator = TcpSessionHandler.getSessions().iterator();
            while (iterator.hasNext()) {
                ((IoSession) iterator.next()).closeNow();
            }
            TcpSessionHandler.getSessions().clear();
        }

        /**
         * A null packet is ignored. The write futures are collected but never awaited. An
         * exception from one write ends the loop, and later sessions miss the packet.
         */
        public final void broadcast(@Nullable Packet packet) {
            if (packet != null) {
                try {
                    Iterable iterable = TcpSessionHandler.getSessions();
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (IoSession session : (Iterable<IoSession>) iterable) {
                        collection.add(session.write(packet));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final void setLastSerial(int serial) {
            TcpSessionHandler.setLastSerial(serial);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
