package app.codec;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helpers that read a run of decimal digits from the start of a string.
 */
public final class DigitParserKt {
  private DigitParserKt() {}

  /**
   * Reads the numeric digits that follow the first {@code startCharIdx} characters.
   * Returns the parsed int, or {@code -1} if no digits match.
   */
  public static int parseLeadingInt(@NotNull String s, final int startCharIdx) {
    StringBuilder sb = new StringBuilder();
    int len = s.length();
    int skip = startCharIdx;
    // The first startCharIdx characters are skipped whatever they are; with an index at or past
    // the end nothing is read and -1 results.
    for (int i = 0; i < len; i++) {
      char c = s.charAt(i);
      /* The first startCharIdx characters are skipped over. */
      if (skip > 0) {
        skip--;
        continue;
      }
      if (c >= '0' && c <= '9') {
        sb.append(c);
      } else {
        /* stop at the first non-digit */
        if (sb.length() == 0) {
          return -1;
        }
        break;
      }
    }
    String digits = sb.toString();
    if (digits.isEmpty()) {
      return -1;
    }
    // A digit run above Integer.MAX_VALUE makes Integer.parseInt throw NumberFormatException.
    return Integer.parseInt(digits);
  }

  /**
   * Overload that defaults to startCharIdx = 0.
   */
  public static int parseLeadingInt(@NotNull String s) {
    return parseLeadingInt(s, 0);
  }

  /**
   * Splits a leading-integer field off {@code s} after skipping {@code startCharIdx}
   * characters, returning the parsed value and the unconsumed remainder string.
   * Returns {@code null} on no match.
   */
  @Nullable
  public static Pair<Integer, String> splitLeadingInt(@NotNull String s,
                                                      final int startCharIdx) {
    StringBuilder sb = new StringBuilder();
    int len = s.length();
    int skip = startCharIdx;
    for (int i = 0; i < len; i++) {
      char c = s.charAt(i);
      if (skip > 0) {
        skip--;
        continue;
      }
      if (c >= '0' && c <= '9') {
        sb.append(c);
      } else {
        break;
      }
    }
    String digits = sb.toString();
    // The remainder drops the skipped characters too, so startCharIdx must not exceed s.length();
    // "(7,30)" with index 1 gives 7 and ",30)".
    String remainder = s.substring(startCharIdx + digits.length());
    if (digits.isEmpty()) {
      return null;
    }
    return new Pair<Integer, String>(Integer.parseInt(digits), remainder);
  }

  /**
   * Overload with default startCharIdx = 0.
   */
  @Nullable
  public static Pair<Integer, String> splitLeadingInt(@NotNull String s) {
    return splitLeadingInt(s, 0);
  }
}
