/*
 * Reassembles frames from a TCP byte stream inside an Apache MINA filter chain. Each read is
 * appended to outBuffer, which grows when needed. scanFrames then looks for data opened by two '@'
 * bytes and closed by two '#' bytes, and asks PacketParser's length check whether each candidate
 * is whole. A whole frame is wrapped in a PacketParser by emitFrame and written to the decoder
 * output, and scanning resumes after it. Once scanning stops, emitted bytes are dropped and any
 * partial frame is kept at the front of outBuffer for the next read.
 */
package app.firealarm.protocol;


import kotlin.collections.ArraysKt;
import android.util.Log;

import app.core.CommandDump;
import app.core.Logger;
import net.renvatec.packet.PacketLists;
import net.renvatec.packet.PacketParser;
import app.ui.binding.AppContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.jetbrains.annotations.NotNull;

/**
 * 关于包粘包问题UDP协议不会发生粘包问题，TCP协议才会发生粘包问题
 * 有关粘包问题，既可能发生在发送缓冲区，也可能在接收缓冲区
 */
public final class FrameDecoder extends CumulativeProtocolDecoder {
    @NotNull
    public static final FrameDecoder.Companion Companion = new FrameDecoder.Companion((DefaultConstructorMarker) null);

    /**
     * Kept in write mode: position is the count of buffered bytes, and frames are read with
     * absolute gets, so position only moves back on clear or when emitted bytes are dropped.
     */
    public IoBuffer outBuffer;

    public final byte startByte = '@';

    public final byte endByte = '#';

    /**
     * Index in outBuffer where the next scan starts; it is nonzero only after a frame was emitted
     * with bytes still left behind it.
     */
    public int scanOffset;

    public FrameDecoder() {
        // Starts at ten bytes; doDecode swaps in a larger buffer whenever a read would not fit.
        this.outBuffer = IoBuffer.allocate(10);
        this.outBuffer.clear();
        this.scanOffset = 0;
    }

    public final void scanFrames(IoBuffer inBuffer, IoSession session, ProtocolDecoderOutput out) {
        ArrayList headArray = new ArrayList<>();
        /// 缓冲区总长度
        int totalLen = inBuffer.position();

        byte prev1 = 0;
        byte prev2 = 0;

        // The loop update runs after prev1 = crt, so prev1 and prev2 both hold the byte before
        // index. Each recursive call starts both at zero, so a byte pair cannot span back into the
        // emitted frame.
        for (int index = this.scanOffset; index < totalLen; prev2 = prev1) {
            byte crt = inBuffer.get(index);
            if (prev1 == this.startByte && crt == this.startByte) {
                headArray.add(index - 1);
            }

            // On each '##', every recorded head is tried from oldest, with len running from the
            // head through the second '#'; for a head at 0 and '##' at 8 and 9, len is 10.
            if (prev2 == this.endByte && crt == this.endByte && headArray.size() > 0) {
                Iterator head = headArray.iterator();
                Intrinsics.checkNotNullExpressionValue(head, "headArray.iterator()");

                while (head.hasNext()) {
                    Object element = head.next();
                    Intrinsics.checkNotNullExpressionValue(element, "it.next()");

                    /// 包头索引
                    int start = ((Number) element).intValue();
                    /// 包长度
                    int len = index - start + 1;

                    // 0: complete frame, -1: drop this head, otherwise wait for more data
                    switch (PacketParser.Companion2.compareLengthField(inBuffer, start, len)) {

                        case 0:
                            /// 读取实际包头协议数据.
                            this.emitFrame(inBuffer, start, len, session, out);

                            int next = index + 1;
                            // The frame ends exactly at the buffered count, so nothing is pending
                            // and the whole buffer is emptied.
                            if (totalLen == next) {
                                this.resetBuffer();
                                return;
                            }

                            if (totalLen > next) {
                                // Bytes remain after this frame; they are scanned afresh with no
                                // heads; consumed bytes are dropped once decoding of this read ends.
                                this.scanOffset = next;
                                this.scanFrames(inBuffer, session, out);
                                return;
                            }

                            break;
                        // A head the length check rejects is removed so later '##' pairs skip it;
                        // any other nonzero result keeps the head for a later '##', and the
                        // remaining heads are still tried.
                        case -1:
                            head.remove();
                        case 1:
                    }

                }
            }

            ++index;
            prev1 = crt;
        }
    }

    public final void resetBuffer() {
        this.outBuffer.clear();
        this.scanOffset = 0;
    }

    public final void emitFrame(IoBuffer inBuffer, int start, int len, IoSession session, ProtocolDecoderOutput out) {
        // The parser receives the entire backing array as a list, so start and len index straight
        // into that array.
        byte[] bytes = inBuffer.array();
        Intrinsics.checkNotNullExpressionValue(bytes, "outBuffer.array()");
        List byteList = ArraysKt.toList(bytes);
        /// 协议帧解析
        PacketParser pktParser = new PacketParser(byteList, start, len);

        // Only the first emitted frame of a session stores its byte groups under SESSION_EXTRA;
        // later frames leave that attribute unchanged.
        if (session.getAttribute("SESSION_EXTRA") == null) {
            PacketLists packetLists = new PacketLists();
            packetLists.setPayload(pktParser.getSrcBytes());
            packetLists.setHeader(pktParser.getDestBytes());
            session.setAttribute("SESSION_EXTRA", packetLists);
        }

        out.write(pktParser);
    }

    @Override
    public boolean doDecode(@NotNull IoSession session, @NotNull IoBuffer inBuffer, @NotNull ProtocolDecoderOutput out) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(inBuffer, "inBuffer");
        Intrinsics.checkNotNullParameter(out, "out");

        inBuffer.position();
        try {
            int remaining = inBuffer.remaining();

            /// 当前可读内存
            remaining = inBuffer.remaining();
            // Example: capacity 10 holding 7 bytes leaves remaining 3, so a 5-byte read creates a
            // 15-byte buffer. The flip makes the held count the limit, so only the 7 held bytes
            // are copied, and the read then lands at 7 to 11.
            if (this.outBuffer.remaining() < remaining) {
                /// 以前的缓存内存信息.
                IoBuffer previousBuffer = this.outBuffer;

                /// 创建当前帧大小加 上一个缓存帧大小的新缓存类型.
                this.outBuffer = IoBuffer.allocate(previousBuffer.capacity() + remaining);

                /// 把前面以前由于剩余内存不够的帧数据写入到 outBuffer中.
                previousBuffer.flip();
                this.outBuffer.put(previousBuffer);
            }


            while (inBuffer.hasRemaining()) {
                outBuffer.put(inBuffer);
            }

            if (AppContext.isDebugEnabled()) {
                Logger.INSTANCE.debug("----recv----App收到数据" + " 开始数据解码" + " doDecode");
                CommandDump.INSTANCE.logCommandBytes(ArraysKt.toList(outBuffer.array()), "接收");
            }

            this.scanFrames(this.outBuffer, session, out);
            // A zero here means either resetBuffer emptied everything or no frame was emitted; in
            // the second case the next read rescans every held byte from the start.
            if (this.scanOffset > 0) {
                // Bytes before scanOffset were emitted; move the pending bytes to offset 0.
                this.outBuffer.flip();
                this.outBuffer.position(this.scanOffset);
                // With 30 bytes held and scanOffset 20, compact moves the 10 pending bytes to
                // offsets 0 to 9 and leaves position at 10, back in write mode.
                this.outBuffer.compact();
                this.scanOffset = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.INSTANCE.debug("doDecode ExceptionCaught:" + e.getLocalizedMessage());
            Log.d("LogicHandler", "doDecode ExceptionCaught:" + e.getLocalizedMessage());
            // Any failure discards every held byte, including a partial frame, and the method
            // still returns true.
            this.resetBuffer();
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
