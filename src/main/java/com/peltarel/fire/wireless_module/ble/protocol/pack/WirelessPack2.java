/*
 * Builds a frame that starts with the magic byte 0xAB for a given port, using the type, sequence,
 * source and listener kept by the FramePack superclass, and caches the bytes after the first
 * build. The layout is magic, a two-byte big-endian payload length, a port byte, one sequence
 * byte, the type byte, the payload, and then a two-byte CRC. The first build logs the payload as
 * hex and as text, then logs a summary of the whole frame through BleManager's logger.
 */
package com.peltarel.fire.wireless_module.ble.protocol.pack;

import android.util.Log;

import com.peltarel.fire.nativelibrary.DebugNativeLib;
import com.open.jack.blelibrary.BleManager;

import lib.app.core.wireless.protocol.frame.pack.FramePack;
import lib.app.core.wireless.protocol.frame.parse.FrameTypes;
import lib.app.core.wireless.protocol.frame.parse.ParseResult;
import lib.ble.kit.common.hex.HexUtils;
import lib.ble.kit.transfer.listener.ParseListener;
import lib.ble.kit.transfer.source.PackSource;
import lib.ble.kit.transfer.util.ByteStringUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 数据包格式
 */
public final class WirelessPack2 extends FramePack {

    @NotNull
    private static final String TAG = "WirelessPackAB";
    public static final byte MAGIC = (byte) 0xAB;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Set once pack() finishes, so later setPort calls do not change a frame that is already
     * built.
     */
    private byte[] tmpByteArray2;

    private int port;

    public final int getPort() {
        return port;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public WirelessPack2(byte frameType, @Nullable PackSource source, int seqNO, int port, @Nullable ParseListener<ParseResult> listener) {
        super(frameType, source, seqNO, listener);
        this.port = port;
    }

    @Override
    @NotNull
    public byte[] pack() {
        //wireless has already packed
        if (null != tmpByteArray2) {
            return tmpByteArray2;
        }
        byte[] srcByte = getSource() == null ? null : getSource().pack();
        byte[] packByte;
        // A null source or an empty payload gives an 8-byte frame whose length field is zero.
        if (srcByte == null || srcByte.length == 0) {
            Log.d("BleManager", ">----------->send port:" + port + " seq:" + getSeqNO());
            packByte = new byte[8];
            packByte[1] = 0x00;
            packByte[2] = 0x00;
        } else {
            //init payload data length
            int payloadLength = srcByte.length;
            //fill pack array object
            byte[] tmpPack = new byte[payloadLength + 8];
            //fill payload data bytes into packet
            System.arraycopy(srcByte, 0, tmpPack, 6, payloadLength);
            //fill payload length
            tmpPack[1] = (byte) ((payloadLength >> 8) & 0xFF);
            // The length goes in bytes 1 and 2 here, unlike WirelessPack, which puts it at 4 and
            // 5; the payload still starts at index 6.
            tmpPack[2] = (byte) (payloadLength & 0xFF);

            //format data print
            BleManager.Companion companion = BleManager.Companion;
            String dataStr = HexUtils.INSTANCE.toHex(srcByte);
            companion.log(">----------->pack data Hex:" + dataStr);
            String strData = ByteStringUtils.toText(ByteStringUtils.INSTANCE, srcByte, null, 2, null);
            companion.log(">----------->pack data str:" + strData);
            packByte = tmpPack;
        }
        packByte[0] = MAGIC;
        // Port and sequence are cut to their low 8 bits, so port 258 is sent as 0x02 and sequence
        // 0x1234 as 0x34.
        packByte[3] = (byte) port;
        packByte[4] = (byte) (getSeqNO() & 0xFF);
        packByte[5] = getFrameType();

        //crc
        int remillerCRC = DebugNativeLib.u16CRC_CCITT(packByte, 1, packByte.length - 3);
        packByte[packByte.length - 2] = (byte) ((remillerCRC >> 8) & 0xFF);
        packByte[packByte.length - 1] = (byte) (remillerCRC & 0xFF);

        tmpByteArray2 = packByte;

        //format data print
        String payload = HexUtils.toHexString(HexUtils.INSTANCE, packByte, false, 2, null);
        // Formats the type byte as two upper-case hex digits; Formatter adds 256 to a negative
        // byte, so 0x85 prints as 85, not a signed value.
        String frameTypeNo = String.format("%02X", Arrays.copyOf(new Object[]{getFrameType()}, 1));
        String typeStr = FrameTypes.INSTANCE.nameOf(getFrameType());
        String hexStr = "type:" + frameTypeNo + "(" + typeStr + ")";
        BleManager.Companion.log(">----------->send seqNo:" + getSeqNO() + " port:" + port + " " + hexStr + " package:" + payload + " ");
        return packByte;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
