/*
 * Converts between hex strings and byte arrays for display. Each byte-to-hex method writes every
 * byte as two uppercase digits with no separator, using its own mapper object. bytesToHexOrSize
 * can replace the digits with a length note when the array exceeds maxPrintSize.
 */
package app.ui.binding;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 十六进制与字节数组的编解码工具。
 */
public final class HexCodec {

    @NotNull
    public static final HexCodec INSTANCE = new HexCodec();

    // 最大输出字节数，超过后只输出长度
    public static int maxPrintSize = 100;

    /**
     * Default-argument entry: bit 2 of mask marks honorLimit as omitted, and it then defaults to
     * false, so the full array is printed.
     */
    public static String bytesToHexOrSize$default(HexCodec codec, byte[] data, boolean honorLimit, int mask, Object handler) {
        return codec.bytesToHexOrSize(data, (mask & 2) != 0 ? false : honorLimit);
    }

    @NotNull
    public final byte[] hexToBytes(@NotNull String hex) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        // Two characters make one byte, so with an odd length the last character is ignored.
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int index = i * 2;
            String hexToByte = hex.substring(index, index + 2);
            // Parsed as an int and then narrowed, so "FF" gives 255 and stores -1. A pair that is
            // not hex throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(hexToByte, CharsKt.checkRadix(16));
        }
        return result;
    }

    /**
     * 将 ByteArray 中从 from 开始的 size 个字节转为 Hex
     */
    @NotNull
    public final String bytesToHex(@NotNull byte[] data, int from, int size) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A negative size throws here, and from plus size beyond the end of data makes arraycopy
        // throw.
        byte[] bytes = new byte[size];
        System.arraycopy(data, from, bytes, 0, size);
        // Limit -1 means no truncation, so "..." never appears; {0x0A, -1} becomes "0AFF".
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", SliceHexMapper.INSTANCE);
    }

    /**
     * 将 from 之后的字节转为 Hex；from 超出数组长度时转换整个数组
     */
    @NotNull
    public final String bytesToHexFrom(@NotNull byte[] data, int from) {
        Intrinsics.checkNotNullParameter(data, "data");
        // For a 4-byte array, from 2 converts the last two bytes, from 4 gives an empty string,
        // and from 5 converts all four.
        boolean allBytesUsed = data.length >= from;
        String suffix = allBytesUsed
                ? CollectionsKt.joinToString(ArraysKt.drop(data, from), "", "", "", -1, "...", TailHexMapper.INSTANCE)
                : ArraysKt.joinToString(data, "", "", "", -1, "...", WholeHexMapper.INSTANCE);
        return suffix;
    }

    @NotNull
    public final String bytesToHexOrSize(@NotNull byte[] data, boolean honorLimit) {
        Intrinsics.checkNotNullParameter(data, "data");
        // With honorLimit true and 150 bytes against the default limit of 100, the result is
        // "pkgSize:150 >100".
        boolean isPrint = !honorLimit || data.length <= maxPrintSize;
        return isPrint
                ? ArraysKt.joinToString(data, "", "", "", -1, "...", LimitedHexMapper.INSTANCE)
                : "pkgSize:" + data.length + " >" + maxPrintSize;
    }

    /**
     * 对 Byte 转 UInt
     */
    public final int toUnsigned(byte b) {
        // Masks off sign extension, so -1 becomes 255.
        return b & 255;
    }
}
