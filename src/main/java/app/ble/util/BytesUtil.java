package app.ble.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Byte helpers of the gateway frames: the payload as text, and a 16-bit checksum as hex.
 */
public final class BytesUtil {
    public static final BytesUtil INSTANCE = new BytesUtil();

    private BytesUtil() {
    }

    /** The bytes read as text in the given charset. */
    public static String toText(byte[] bytes, Charset charset) {
        return new String(bytes, charset);
    }

    /** Kotlin's default-argument form of toText: mask bit 2 means UTF-8. */
    public static String toText$default(BytesUtil util, byte[] bytes, Charset charset, int mask, Object marker) {
        return toText(bytes, (mask & 2) != 0 ? StandardCharsets.UTF_8 : charset);
    }

    /** The low 16 bits as four upper-case hex digits: 0x1a2 gives "01A2". */
    public static String shortToHex(int value) {
        return String.format("%04X", value & 0xFFFF);
    }
}
