/*
 * Handles the sessions of the UDP path and turns each received PacketParser into Android Handler
 * messages, with the same cmd/type dispatch and the same what codes as TcpSessionHandler.
 * onMessage drops a packet whose serial equals the previous one, then routes it to helpers.
 * Depending on the case, those helpers reply through sendResponse and post to the weakly held
 * Handler. Sessions are collected in onSessionCreated into a plain ArrayList. Every access shown
 * here synchronizes on that list itself: add, closeAll, and the copy in broadcast.
 */
package app.net.session;

import android.os.Handler;
import android.os.Message;

import app.core.Logger;
import app.codec.ByteUtilsKt;
import app.firealarm.protocol.Packet;
import net.renvatec.packet.PacketParser;
import app.device.protocol.parse.FrameFactory;
import net.renvanix.listener.SessionCollector;
import app.socket.server.ServerSession;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * UDP-path counterpart of TcpSessionHandler. It replies with ServerSession.send; closeAll calls
 * ServerSession.reset, as a UDP peer shares the server's socket and has nothing to close. Its
 * session list and lastSerial are separate statics, so duplicates are not detected across the two
 * handlers.
 */
public final class TcpSessionHandlerV2 extends SessionCollector {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Guarded by its own monitor. getSessions returns the list itself, so any caller that walks or
     * changes it must lock it too.
     */
    @NotNull
    public static final List<ServerSession> sessions = new ArrayList<>();
    /**
     * Holds the serial of the last packet accepted on this path. Only the immediately previous
     * serial is compared: 7, 8, 7 all pass, while 7, 7 drops the second.
     */
    public static int lastSerial = Integer.MIN_VALUE;
    @Nullable
    public WeakReference<Handler> handlerRef;
    /**
     * When true, the type 26 signal value is not read, and a type 2 request is acknowledged.
     * ConnectionManager sets it through mask 2.
     */
    public boolean serverMode;
    /**
     * onMessage never reads this field; it ends false after construction.
     */
    public boolean closing;

    public TcpSessionHandlerV2(@Nullable WeakReference<Handler> handlerRef, boolean serverMode) {
        this.handlerRef = handlerRef;
        this.serverMode = serverMode;
        closing = true;
        closing = false;
    }

    // Default arguments: bit 1 selects a null handler, bit 2 selects server mode
    public TcpSessionHandlerV2(WeakReference reference, boolean serverMode, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps reference (2 & 1 is 0) and sets serverMode true (2 & 2 is
        // non-zero).
        this((mask & 1) != 0 ? null : reference, (mask & 2) != 0 ? true : serverMode);
    }

    @Override
    public void onMessage(@Nullable ServerSession session, @Nullable Object message) {
        // Non-packet messages and calls without a session are only logged, and lastSerial stays
        // unchanged.
        if (session == null || !(message instanceof PacketParser)) {
            Logger.INSTANCE.debug("---收到1:" + message);
        } else {
            PacketParser packet = (PacketParser) message;
            int serialNum = packet.getSerialNum();
            if (serialNum == TcpSessionHandlerV2.lastSerial) {
                Logger.INSTANCE.debug("流水号重复：" + serialNum + " " + packet.formatDetails("流水号重复"));
            } else {
                // The serial is recorded before dispatch, so even a packet whose cmd is then
                // ignored becomes the reference for the next comparison.
                TcpSessionHandlerV2.lastSerial = serialNum;
                int cmd = packet.getCmd();
                // cmd 3 and 6 post 2002 and 2003 without a reply; cmd values other than 2, 3, 6,
                // 200, 202 and 203 are dropped.
                if (cmd == 2) {
                    this.handleControl(packet.getType(), packet, session);
                } else if (cmd == 3) {
                    TcpSessionHandlerV2.postMessage$default(this, 2002, null, 2, null);
                } else if (cmd == 200) {
                    this.handleAck(packet.getType(), packet, session);
                } else if (cmd != 6) {
                    if (cmd == 202) {
                        this.handleRequest(packet.getType(), packet, session);
                    } else if (cmd == 203) {
                        this.handleStatus(packet.getType(), packet, session);
                    }
                } else {
                    TcpSessionHandlerV2.postMessage$default(this, 2003, null, 2, null);
                }
            }
        }
    }

    /**
     * Nothing is sent if the reference is null or the Handler has been collected.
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
     * Only types 12 and 13 are acknowledged and post their payload bytes, under 2021 and 2022.
     */
    public final void handleAck(int protocolType, PacketParser packet, ServerSession session) {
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
     * Type 4 is only acknowledged; types 1 and 2 post the packet under 2011 and 2010. Type 26
     * posts one value, and other types get nothing.
     */
    public final void handleControl(int protocolType, PacketParser packet, ServerSession session) {
        int value = Integer.MIN_VALUE;
        if (protocolType != 4) {
            if (protocolType != 1) {
                if (protocolType != 2) {
                    if (protocolType == 26) {
                        this.sendResponse(packet, session);
                        if (!this.serverMode) {
                            int signalOffset = 30;
                            // The unsigned byte at index 29 shifts the read position: if it is 4,
                            // the value is read at index 34.
                            signalOffset += ByteUtilsKt.unsignedByteValue(packet.byteAt(29));
                            // The last three bytes are excluded. Size 40 with offset 34 leaves 3,
                            // so the byte is read; size 37 leaves 0, and the value stays
                            // Integer.MIN_VALUE.
                            int remainingLength = packet.getSize() - signalOffset - 3;
                            if (remainingLength > 0) {
                                value = ByteUtilsKt.unsignedByteValue(packet.byteAt(signalOffset));
                            }
                        }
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
     * Results are posted under what=300 with codes 301 to 305. Type 2 is acknowledged only in
     * server mode; types 30 and 31 are never acknowledged.
     */
    public final void handleRequest(int protocolType, PacketParser packet, ServerSession session) {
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
                // Mask 2 nulls the payload while keeping code 303.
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

    /**
     * Types 3, 8, 18 and 19 map to 2020, 2023, 2024 and 2025, with no reply.
     */
    public final void handleStatus(int protocolType, PacketParser packet, ServerSession session) {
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

    public final void sendResponse(PacketParser packet, ServerSession session) {
        // The result packet goes back through the session the request came from.
        session.send(PacketParser.makeResultDefault(packet, false, 1, null));
    }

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
    public static void postMessage$default(TcpSessionHandlerV2 handler, int what, Object payload, int mask, Object marker) {
        // Mask 2 forces a null payload, so the Message's obj stays unset.
        if ((mask & 0x2) != 0x0) {
            payload = null;
        }
        handler.postMessage(what, payload);
    }

    public static final List getSessions() {
        return TcpSessionHandlerV2.sessions;
    }

    @Override
    public void onMessageSent(@Nullable ServerSession session, @Nullable Object message) {
        super.onMessageSent(session, message);
    }

    public static final void setLastSerial(int serial) {
        TcpSessionHandlerV2.lastSerial = serial;
    }

    @Override
    public void onSessionCreated(@Nullable ServerSession session) {
        Logger.INSTANCE.debug("sessionCreated11:" + session);
        synchronized (TcpSessionHandlerV2.sessions) {
            TcpSessionHandlerV2.sessions.add(session);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Every tracked session is reset, then the list is cleared.
         */
        public final void closeAll() {
            // Holding the lock keeps onSessionCreated from adding a session between the reset loop
            // and the clear.
            synchronized (TcpSessionHandlerV2.sessions) {
                Iterator iterator = TcpSessionHandlerV2.getSessions().iterator();
                while (iterator.hasNext()) {
                    ((ServerSession) iterator.next()).reset();
                }
                TcpSessionHandlerV2.getSessions().clear();
            }
        }

        public final void broadcast(@Nullable Packet packet) {
            if (packet != null) {
                try {
                    Iterable iterable;
                    synchronized (TcpSessionHandlerV2.sessions) {
                        // The snapshot is taken under the lock and the sends run outside it, so a
                        // slow send does not hold up onSessionCreated. Sessions added after the
                        // copy miss this packet.
                        iterable = new ArrayList<ServerSession>(TcpSessionHandlerV2.getSessions());
                    }
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ServerSession session : (Iterable<ServerSession>) iterable) {
                        session.send(packet);
                        // The collected units are never read. An exception from one send skips the
                        // remaining sessions.
                        collection.add(Unit.INSTANCE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final void setLastSerial(int serial) {
            TcpSessionHandlerV2.setLastSerial(serial);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
