package app.export;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte and bit helpers for the status texts: hex text to bytes, bytes to an int, an int to its
 * bits.
 */
public final class BitCodec {
    private BitCodec() {
    }

    /** "001A" gives {0x00, 0x1A}; the text must have an even number of hex digits. */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Big-endian, unsigned bytes: {0x01, 0x02} gives 258. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** The low {@code size} bits of value, bit 0 first, each 0 or 1. */
    public static List<Integer> toBitList(int value, int size) {
        List<Integer> bits = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            bits.add((value >> i) & 1);
        }
        return bits;
    }

    /** This phone's device code (its Android ID), which the unlock QR code carries. */
    public static String getCode() {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }
}
