package app.ble.util;

import android.content.Context;
import android.location.LocationManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.ble.model.Bounds;
import app.ui.binding.HexCodec;

/**
 * Byte helpers of the BLE layer: payload text, hex for the logs, and the advertisement record's
 * TLV structures. Callers reach the members statically or through INSTANCE.
 */
public final class BytesUtil {
    public static final BytesUtil INSTANCE = new BytesUtil();

    private BytesUtil() {
    }

    /**
     * The bytes as text in the given charset; null bytes give "".
     */
    public static String toText(byte[] bytes, Charset charset) {
        return bytes == null ? "" : new String(bytes, charset);
    }

    public static String toText(byte[] bytes) {
        return toText(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Bit 2 of mask means the charset was omitted: UTF-8.
     */
    public static String toText$default(BytesUtil util, byte[] bytes, Charset charset, int mask, Object marker) {
        return toText(bytes, (mask & 2) != 0 ? StandardCharsets.UTF_8 : charset);
    }

    /**
     * The low 16 bits as four hex digits, e.g. 0x1A2B gives "1A2B".
     */
    public static String shortToHex(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static String hexHexadecimal(int value) {
        return Integer.toHexString(value);
    }

    /**
     * Hex of the bytes; with limit set, a buffer longer than HexCodec.maxPrintSize gives its size
     * only.
     */
    public static String toHexLimited(byte[] bytes, boolean limit) {
        return bytes == null ? "" : HexCodec.INSTANCE.bytesToHexOrSize(bytes, limit);
    }

    public static String toHexLimited(byte[] bytes) {
        return toHexLimited(bytes, true);
    }

    /**
     * Bit 2 of mask means limit was omitted: true.
     */
    public static String toHexLimited$default(BytesUtil util, byte[] bytes, boolean limit, int mask, Object marker) {
        return toHexLimited(bytes, (mask & 2) != 0 || limit);
    }

    public static String hex(byte[] bytes, boolean limit) {
        return toHexLimited(bytes, limit);
    }

    /**
     * Bit 2 of mask means limit was omitted: false, the whole buffer.
     */
    public static String hex$default(BytesUtil util, byte[] bytes, boolean limit, int mask, Object marker) {
        return hex(bytes, (mask & 2) == 0 && limit);
    }

    /**
     * Hex of the bytes with the separator between bytes.
     */
    public static String hexData(byte[] bytes, String separator) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Bit 2 of mask means the separator was omitted: none.
     */
    public static String hexData$default(BytesUtil util, byte[] bytes, String separator, int mask, Object marker) {
        return hexData(bytes, (mask & 2) != 0 ? "" : separator);
    }

    /**
     * The advertisement record's structures (length, type, data...) by type: left and right are
     * the offsets of the data's first byte and one past its last. Null when a length runs past the
     * record.
     */
    public static HashMap<Integer, Bounds> parseTlv(byte[] record) {
        HashMap<Integer, Bounds> result = new HashMap<>();
        if (record == null) {
            return null;
        }
        int offset = 0;
        while (offset < record.length) {
            int length = record[offset] & 0xFF;
            // A zero length ends the significant part; the rest is padding.
            if (length == 0) {
                break;
            }
            if (offset + length >= record.length) {
                return null;
            }
            int type = record[offset + 1] & 0xFF;
            result.put(type, new Bounds(offset + 2, 0, offset + 1 + length, 0));
            offset += length + 1;
        }
        return result;
    }

    /**
     * Whether a location provider is on; BLE scans find nothing without it on older Android.
     */
    public static boolean isLocationEnabled2(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
