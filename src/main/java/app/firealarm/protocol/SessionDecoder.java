/*
 * Reassembles frames that start with "@@" and end with "##" from chunks of any size. dispatch
 * appends each chunk to a growable IoBuffer. scanFrames pairs candidate heads and tails from
 * readOffset on and lets PacketParser.compareLengthField decide on each pair. dispatchFrame parses
 * a confirmed frame, records session addresses once and calls the listener. Unmatched bytes stay
 * buffered for the next call, and an exception discards them all.
 */
package app.firealarm.protocol;


import kotlin.collections.ArraysKt;
import android.util.Log;

import app.core.CommandDump;
import app.core.Logger;
import net.renvatec.packet.PacketLists;
import net.renvatec.packet.PacketParser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.binding.AppContext;
import net.renvanix.codec.PacketCodec;
import net.renvanix.listener.MessageListener;
import app.socket.server.ServerSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 解码器，要求每个消息包都以帧头 @@ 开始、以帧尾 ## 结束
 */
public final class SessionDecoder extends PacketCodec {

    /**
     * Kept in write mode between calls: position marks the end of received data, and bytes from 0
     * up to position are still unconsumed.
     */
    public IoBuffer buffer;
    public final byte startMark;
    public final byte endMark;
    /**
     * Start of unconsumed data; it is nonzero only between a dispatch inside scanFrames and the
     * compaction at the end of dispatch.
     */
    public int readOffset;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public SessionDecoder() {
        super();
        IoBuffer allocate = IoBuffer.allocate(10);
        this.buffer = allocate;
        this.startMark = (byte) 64;
        this.endMark = (byte) 35;
        this.buffer.clear();
        this.readOffset = 0;
    }

    @Override
    public boolean dispatch(@Nullable ServerSession session, @Nullable byte[] data, int size, @Nullable MessageListener listener) {
        try {
            // Grows by exactly the incoming size. For example, capacity 10 with 6 bytes held and
            // size 8 gives capacity 18, holding 14 bytes with 4 spare.
            if (this.buffer.remaining() < size) {
                IoBuffer oldBuffer = this.buffer;
                this.buffer = IoBuffer.allocate(oldBuffer.capacity() + size);
                // flip limits the copy to the bytes written so far rather than the old buffer's
                // whole capacity.
                oldBuffer.flip();
                this.buffer.put(oldBuffer);
            }
            this.buffer.put(data, 0, size);
            if (AppContext.isDebugEnabled()) {
                Logger.INSTANCE.debug("----recv----App收到数据 开始数据解码 doDecode");
                CommandDump companion = CommandDump.INSTANCE;
                byte[] outBufferArray = this.buffer.array();
                companion.logCommandBytes(ArraysKt.toList(outBufferArray), "接收");
            }
            IoBuffer outBuffer = this.buffer;
            scanFrames(outBuffer, session, listener);
            if (this.readOffset > 0) {
                // Bytes before readOffset were dispatched; move the pending bytes to offset 0.
                this.buffer.flip();
                // With limit at the write end after flip, compact moves bytes from readOffset up
                // to limit to offset 0 and leaves position just after them, restoring write mode.
                this.buffer.position(this.readOffset);
                this.buffer.compact();
                this.readOffset = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.INSTANCE.debug("doDecode ExceptionCaught:" + e.getLocalizedMessage());
            Log.d("LogicHandler", "doDecode ExceptionCaught:" + e.getLocalizedMessage());
            reset();
        }
        return true;
    }

    /**
     * Scans from readOffset up to the write position. Each "@@" records the index of its first '@'
     * as a candidate head. Each "##" tries every candidate against a frame ending at the second
     * '#'. readOffset moves only after a frame is dispatched; dispatch then moves the bytes from
     * readOffset on to the start of the buffer, so an incomplete frame is rescanned on the next
     * call.
     */
    public final void scanFrames(IoBuffer buffer, ServerSession session, MessageListener listener) {
        ArrayList headArray = new ArrayList();
        int limit = buffer.position();
        int index = this.readOffset;
        // Both trackers hold the byte before index; starting at 0 means a mark at readOffset never
        // pairs with a byte before it.
        byte prevTailByte = 0;
        byte prevHeadByte = 0;
        while (index < limit) {
            byte current = buffer.get(index);
            // Overlapping marks yield several heads: "@@@" at indices 0 to 2 records candidates 0
            // and 1.
            if (prevHeadByte == this.startMark && current == this.startMark) {
                headArray.add(Integer.valueOf(index - 1));
            }
            if (prevTailByte == this.endMark && current == this.endMark && headArray.size() > 0) {
                Iterator it = headArray.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    int headIndex = ((Number) next).intValue();
                    // For example, a head at 0 and the second '#' at 9 give frameLength 10.
                    int frameLength = (index - headIndex) + 1;
                    // -1：丢弃该帧头；0：完整帧，分发后继续处理剩余数据
                    int res = PacketParser.Companion2.compareLengthField(buffer, headIndex, frameLength);
                    // Results other than -1 and 0 keep the candidate, so a later "##" can try it
                    // again with a longer length.
                    if (res == -1) {
                        it.remove();
                    } else if (res == 0) {
                        dispatchFrame(buffer, headIndex, frameLength, session, listener);
                        index++;
                        if (limit == index) {
                            // The frame ended exactly at the write end, so nothing remains and the
                            // buffer is cleared.
                            reset();
                            return;
                        } else {
                            if (limit > index) {
                                // Resuming just after the frame drops every other candidate,
                                // including heads inside the dispatched frame.
                                this.readOffset = index;
                                scanFrames(buffer, session, listener);
                                return;
                            }
                        }
                    }
                }
            }
            index++;
            prevHeadByte = current;
            prevTailByte = prevHeadByte;
        }
    }

    public final void reset() {
        this.buffer.clear();
        this.readOffset = 0;
    }

    public final void dispatchFrame(IoBuffer outBuffer, int start, int length, ServerSession session, MessageListener listener) {
        byte[] outBufferArray = outBuffer.array();
        // The whole backing array is passed along with start and length, leaving the frame bounds
        // to PacketParser.
        List<Byte> insArrayList = ArraysKt.toList(outBufferArray);
        PacketParser msg = new PacketParser(insArrayList, start, length);
        // Only the first dispatched frame on a session sets SESSION_EXTRA; later frames leave the
        // stored bytes unchanged.
        if (session != null && session.getAttribute("SESSION_EXTRA") == null) {
            PacketLists extra = new PacketLists();
            extra.setPayload(msg.getSrcBytes());
            extra.setHeader(msg.getDestBytes());
            session.setAttribute("SESSION_EXTRA", extra);
        }
        // With no listener the frame is still parsed and may set SESSION_EXTRA, but it is not
        // delivered.
        if (listener != null) {
            listener.onMessage(session, msg);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
