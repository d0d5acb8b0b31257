/*
 * Reassembles packets from socket chunks that may split or join frames. Each parseData call
 * appends the chunk to a 2048-byte cache and lets the PacketDispatcher parser read packets
 * starting at offset, the start of unconsumed bytes. While a frame is incomplete, the cache and
 * offset are kept and parsing stays true, so the next chunk is appended. Once the parser has
 * consumed everything, finishParse ends the session and the next call starts from an empty cache.
 */
package app.gateway;

import app.ble.model.Packet;
import app.ble.packet.PacketDispatcher;
import app.ui.binding.HexCodec;
import app.wg.protocol.SocketLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReceiveBuffer {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final GatewayLogger logger;
    public int offset;
    public boolean parsing;
    public ByteBuffer cacheByteBuffer = ByteBuffer.allocate(2048);

    public ReceiveBuffer() {
        GatewayLogger logger = GatewayLogger.Companion.create();
        logger.setTag("Wg103ReceiveBuffer");
        this.logger = logger;
    }

    public final void finishParse() {
        this.logger.log("------------finishParse-----------------");
        parsing = false;
    }

    @NotNull
    public final List<Packet> parseData(@NotNull byte[] data, int size) {
        // The cache is cleared only when the previous session ended through finishParse.
        if (!this.parsing) {
            this.cacheByteBuffer.clear();
            this.offset = 0;
            this.parsing = true;
        }
        GatewayLogger logger = this.logger;
        String str63 = "<-----------arrive new data:\n" +
                "byte size:" + size + " " +
                "\n" + "buffer:" + HexCodec.INSTANCE.bytesToHexFrom(data, size) +
                "--->left capacity:" + (this.cacheByteBuffer.remaining()) + "; offset：" + this.offset;

        logger.log(str63);
        SocketLog.logger.log(str63);
        // A chunk larger than the free space discards all cached bytes, including any partial
        // frame held so far.
        if (size > this.cacheByteBuffer.remaining()) {
            this.logger.log("<-----------cacheByteBuffer 溢出-清空！！！！！！");
            this.cacheByteBuffer.clear();
            this.offset = 0;
        }
        this.cacheByteBuffer.put(data, 0, size);
        ArrayList<Packet> receivedPacks = new ArrayList<>();
        // position marks the end of the cached bytes; flip switches to reading from 0 up to that
        // point.
        int position = this.cacheByteBuffer.position();
        this.cacheByteBuffer.flip();
        do {
            this.cacheByteBuffer.position(this.offset);
            Packet pack = PacketDispatcher.instance.getParser()
                    .invoke(this.cacheByteBuffer, null);
            // Channels 0 and 2 are whole packets: offset moves past them and they are returned.
            // Channel 3 is skipped without being returned, and it moves offset only when the
            // parser reports a length.
            if (pack.getChannel() == 0) {
                this.offset += pack.getOffset();
                receivedPacks.add(pack);
            } else if (pack.getChannel() == 2) {
                this.offset += pack.getOffset();
                receivedPacks.add(pack);
            } else if (pack.getChannel() == 3) {
                if (pack.getOffset() > 0) {
                    this.offset += pack.getOffset();
                }
            } else if (pack.getChannel() == 1) {
                // 保留缓存数据，等待后续数据
                this.cacheByteBuffer.clear();
                // clear followed by position restores write mode at the end of the cache, so the
                // next chunk lands after it; e.g. with 10 cached bytes and offset 0, a following
                // 6-byte chunk fills bytes 10 to 15 and parsing restarts at 0.
                this.cacheByteBuffer.position(position);
                return receivedPacks;
            }
        } while (this.cacheByteBuffer.hasRemaining());
        // Reached when the parser leaves no bytes remaining, so the next call starts a fresh
        // session.
        finishParse();
        return receivedPacks;

    }

    public static final class Companion {
        public Companion() {
        }
    }
}
