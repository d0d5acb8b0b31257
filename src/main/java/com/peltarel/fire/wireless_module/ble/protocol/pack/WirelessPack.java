/*
 * Builds one outgoing frame that starts with the magic byte 0xAC from a frame type, a sequence
 * number and an optional payload source, and caches the finished bytes so later calls reuse them.
 * The layout is magic, type, a two-byte big-endian sequence, a two-byte big-endian payload length,
 * the payload, and then a two-byte CRC from the native library. The companion makes the fixed join
 * frame. The listener and timeout count are only stored here for whoever sends the pack.
 */
package com.peltarel.fire.wireless_module.ble.protocol.pack;

import android.util.Log;

import com.peltarel.fire.nativelibrary.DebugNativeLib;

import lib.app.core.wireless.protocol.frame.pack.BasePack;
import lib.app.core.wireless.protocol.frame.parse.ParseResult;
import lib.ble.kit.transfer.listener.ParseListener;
import lib.ble.kit.transfer.source.ByteArraySource;
import lib.ble.kit.transfer.source.PackSource;
import lib.ble.kit.transfer.util.ByteStringUtils;
import lib.ble.kit.transfer.util.SeqGenerator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 数据包格式
 */
public class WirelessPack extends BasePack {

    @NotNull
    private static final String TAG = "WirelessPack";
    /**
     * Values written into byte 1 of the frame; the companion's join frame uses JOIN.
     */
    public static final byte TYPE_JOIN = 0x00;
    public static final byte TYPE_DATA = 0x04;//数据交互
    public static final byte TYPE_ACK = 0x05;//数据响应
    public static final byte TYPE_NAK = 0x06;//数据否定响应
    public static final byte TYPE_EOF = 0x07;//数据传输结束

    public static final byte MAGIC = (byte) 0xAC;

    @NotNull
    public static final Companion Companion = new Companion();

    private byte frameType;//帧类型
    /**
     * Holds the frame after the first pack() call; once it is set, later changes to type, source
     * or sequence never reach the returned bytes.
     */
    private byte[] tmpByteArray;

    private PackSource source;

    private Integer seqNO;

    private ParseListener<ParseResult> listener;

    /**
     * Counter kept for callers; it starts at zero and this class never changes it.
     */
    private int timeoutTimes = 0;

    public final byte getFrameType() {
        return frameType;
    }

    public final void setFrameType(byte frameType) {
        this.frameType = frameType;
    }

    public final PackSource getSource() {
        return source;
    }

    public final void setSource(PackSource source) {
        this.source = source;
    }

    public final ParseListener<ParseResult> getListener() {
        return listener;
    }

    public final void setListener(ParseListener<ParseResult> listener) {
        this.listener = listener;
    }

    public final Integer getSeqNO() {
        return seqNO;
    }

    public final void setSeqNO(Integer seqNO) {
        this.seqNO = seqNO;
    }

    public final int getTimeoutTimes() {
        return timeoutTimes;
    }

    public final void setTimeoutTimes(int timeoutTimes) {
        this.timeoutTimes = timeoutTimes;
    }

    public WirelessPack(byte frameType, @Nullable PackSource source, @Nullable Integer seqNO, @Nullable ParseListener<ParseResult> listener) {
        this.frameType = frameType;
        this.source = source;
        this.seqNO = seqNO;
        this.listener = listener;
        // Only a null sequence is replaced from the shared generator, so an explicit 0, as in the
        // join frame, is kept.
        if (null == seqNO) {
            this.seqNO = SeqGenerator.INSTANCE.get().next();
        }
    }

    @Override
    @NotNull
    public byte[] pack() {
        //wireless has already packed
        if (null != tmpByteArray) {
            return tmpByteArray;
        }
        // A null source and an empty payload both lead to the 8-byte frame whose length field is
        // zero.
        byte[] srcByte = source == null ? null : source.pack();
        byte[] packByte;
        if (srcByte == null || srcByte.length == 0) {
            Log.d("BleManager", ">----------->send port:-- seq:" + seqNO);
            // 8 bytes are the 6 header bytes plus the 2 CRC bytes, with no payload.
            packByte = new byte[8];
            packByte[4] = 0x00;
            packByte[5] = 0x00;
        } else {
            //init payload data length
            int payloadLength = srcByte.length;
            //fill pack array object
            byte[] tmpPack = new byte[payloadLength + 8];
            //fill payload data bytes into packet
            System.arraycopy(srcByte, 0, tmpPack, 6, payloadLength);
            //fill payload length
            tmpPack[4] = (byte) ((payloadLength >> 8) & 0xFF);
            // Example: a 3-byte payload gives an 11-byte frame with length bytes 0x00 0x03, the
            // payload at indexes 6 to 8 and the CRC at 9 and 10.
            tmpPack[5] = (byte) (payloadLength & 0xFF);

            //format data print
            String dataStr = ByteStringUtils.toText(ByteStringUtils.INSTANCE, srcByte, null, 2, null);
            Log.d("BleManager", ">----------->send port:-- seq:" + seqNO + " data:" + dataStr);
            packByte = tmpPack;
        }
        packByte[0] = MAGIC;
        packByte[1] = frameType;
        // Only the low 16 bits of the sequence are sent, so 300 becomes 0x01 0x2C; seqNO must be
        // non-null here because it is unboxed.
        packByte[2] = (byte) ((seqNO >> 8) & 0xFF);
        packByte[3] = (byte) (seqNO & 0xFF);

        //crc
        int remillerCRC = DebugNativeLib.u16CRC_CCITT(packByte, 1, packByte.length - 3);
        packByte[packByte.length - 2] = (byte) ((remillerCRC >> 8) & 0xFF);
        packByte[packByte.length - 1] = (byte) (remillerCRC & 0xFF);
        // The array is cached only after the CRC is written, so a cached frame is complete.
        tmpByteArray = packByte;
        return packByte;
    }


    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final WirelessPack getJOINPack() {
            // Join frame: type 0x00, one-byte payload 0xAB and sequence 0, which gives a 9-byte
            // frame; each call creates a new object.
            return new WirelessPack(TYPE_JOIN, new ByteArraySource(new byte[]{(byte) 0xAB}), 0, null);
        }

    }
}
