package app.codec;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Byte and int conversion and formatting helpers.
 */
public final class ByteUtilsKt {
  private ByteUtilsKt() {}

  /** Returns the unsigned int value of a byte ({@code & 0xFF}). */
  public static int unsignedByteValue(byte value) {
    // Undoes sign extension: (byte) 0xF0 is -16 and maps to 240.
    return value & 0xFF;
  }

  /** Returns bit {@code byteNum} of {@code value}. */
  public static int bitAt(int value, int byteNum) {
    return (value >> byteNum) & 1;
  }

  /** Returns bit {@code byteNum} of the byte {@code value}. */
  public static int bitOfByte(byte value, int byteNum) {
    // The byte is sign-extended first, so for a negative byte bits 8-31 read as 1: bit 9 of (byte)
    // 0x80 is 1.
    return (value >> byteNum) & 1;
  }

  /** Unsigned little-endian 2-byte read. */
  public static int readUInt16Le(@NotNull byte[] ubyteArray) {
    // Only the first two bytes are read; {0x34, 0x12} gives 0x1234.
    return unsignedByteToInt(ubyteArray[1]) << 8 | unsignedByteToInt(ubyteArray[0]);
  }

  /** Unsigned little-endian 3-byte read. */
  public static int readUInt24Le(@NotNull byte[] ubyteArray) {
    return unsignedByteToInt(ubyteArray[2]) << 16
        | unsignedByteToInt(ubyteArray[1]) << 8
        | unsignedByteToInt(ubyteArray[0]);
  }

  /** Unsigned little-endian 4-byte read. */
  public static int readUInt32Le(@NotNull byte[] ubyteArray) {
    // The result is a signed int, so a top byte of 0x80 or more gives a negative value.
    return unsignedByteToInt(ubyteArray[3]) << 24
        | unsignedByteToInt(ubyteArray[2]) << 16
        | unsignedByteToInt(ubyteArray[1]) << 8
        | unsignedByteToInt(ubyteArray[0]);
  }

  /** Little-endian 2-byte write. */
  @NotNull
  public static byte[] intToBytes2Le(final int value) {
    // Bits above the lowest 16 are dropped: 0x12345 gives {0x45, 0x23}.
    return new byte[]{
        (byte) (value & 0xFF),
        (byte) ((value >> 8) & 0xFF)
    };
  }

  /** Little-endian 3-byte write. */
  @NotNull
  public static byte[] intToBytes3Le(final int value) {
    return new byte[]{
        (byte) (value & 0xFF),
        (byte) ((value >> 8) & 0xFF),
        (byte) ((value >> 16) & 0xFF)
    };
  }

  /** Little-endian 4-byte write. */
  @NotNull
  public static byte[] intToBytes4Le(final int value) {
    return new byte[]{
        (byte) (value & 0xFF),
        (byte) ((value >> 8) & 0xFF),
        (byte) ((value >> 16) & 0xFF),
        (byte) ((value >> 24) & 0xFF)
    };
  }

  /** Reads an unsigned short (little-endian) from the first two bytes. */
  public static int readShortLe(@NotNull byte[] byteArray) {
    return (unsignedByteValue(byteArray[1]) << 8) | unsignedByteValue(byteArray[0]);
  }

  /** Converts an int to a zero-padded 3-digit decimal string. */
  @NotNull
  public static String formatThreeDigits(final int value) {
    // Values above 999 keep all their digits, and -5 gives "-05".
    return String.format("%03d", value);
  }

  /** Converts bytes to a space-separated, upper-case, 3-digit hex string. */
  @NotNull
  public static String formatHexBytes(@NotNull final List<Byte> bs) {
    StringBuilder sb = new StringBuilder("");
    int count = bs.size();
    for (int n = 0; n < count; n++) {
      int intValue = unsignedByteValue(bs.get(n));
      // Hex digits are lower case here and upper-cased after the loop, so 0x0A becomes "00A" and
      // 0xFF "0FF".
      String value = Integer.toHexString(intValue);
      /* Left-pad short values with zeros to three characters */
      if (value.length() == 1) {
        value = "00" + value;
      } else if (value.length() == 2) {
        value = "0" + value;
      }
      sb.append(value);
      sb.append(" ");
    }
    /* Trim leading and trailing characters with a code <= 32. */
    String uppercase = sb.toString().toUpperCase();
    int begin = 0;
    int end = uppercase.length() - 1;
    boolean startedRight = false;
    // Only the trailing space is ever removed, since every item starts with a hex digit; an empty
    // list gives "".
    while (begin <= end) {
      int currentCode = uppercase.charAt(!startedRight ? begin : end);
      boolean isSpace = currentCode <= 32;
      if (!startedRight) {
        if (isSpace) {
          begin++;
        } else {
          startedRight = true;
        }
      } else {
        if (isSpace) {
          end--;
        } else {
          break;
        }
      }
    }
    return uppercase.subSequence(begin, end + 1).toString();
  }

  /**
   * Formats bytes as space-separated 3-digit decimals. A leading pair of 0x40 bytes is shown
   * as "_@_ _@_" and a trailing pair of 0x23 bytes as "_#_ _#_". Lists of 4 or fewer bytes
   * give an empty string.
   */
  @NotNull
  public static String formatMarkers(@NotNull List<Byte> bs) {
    StringBuilder sb = new StringBuilder("");
    int size = bs.size();
    // The first two and last two bytes are treated as marker pairs, so at least one middle byte is
    // required.
    if (size > 4) {
      int markerValue = unsignedByteValue(bs.get(0));
      int markerValue2 = unsignedByteValue(bs.get(1));
      if ((markerValue == 0x40) && (markerValue2 == 0x40)) {
        sb.append("_@_ _@_ ");
      } else {
        sb.append(formatThreeDigits(markerValue));
        sb.append(" ");
        sb.append(formatThreeDigits(markerValue2));
        sb.append(" ");
      }
      for (int i = 2; i < size - 2; i++) {
        int value = unsignedByteValue(bs.get(i));
        sb.append(formatThreeDigits(value));
        sb.append(" ");
      }
      int markerValue3 = unsignedByteValue(bs.get(size - 2));
      int markerValue4 = unsignedByteValue(bs.get(size - 1));
      // A pair is replaced only when both bytes match; [0x40, 0x40, 0x01, 0x23, 0x23] gives "_@_
      // _@_ 001 _#_ _#_".
      if ((markerValue3 == 0x23) && (markerValue4 == 0x23)) {
        sb.append("_#_ _#_");
      } else {
        sb.append(formatThreeDigits(markerValue3));
        sb.append(" ");
        sb.append(formatThreeDigits(markerValue4));
      }
    }
    return sb.toString();
  }

  /** Returns the unsigned int value of a byte ({@code & 0xFF}). */
  public static int unsignedByteToInt(byte b) {
    return b & 0xFF;
  }
}
