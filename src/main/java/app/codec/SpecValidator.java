package app.codec;

import android.text.TextUtils;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Validation of channel spec strings. All functions are pure.
 */
public final class SpecValidator {
  @NotNull
  public static final SpecValidator INSTANCE = new SpecValidator();

  private SpecValidator() {}

  /**
   * Validates a spec string segment by segment.
   *
   * @param csData1 spec string
   * @param bbid id the spec is checked against
   * @return true if the spec is valid for the given bbid
   */
  public static boolean sdsSpecHet(@NotNull String csData1, int bbid) {
    // rem always holds the unconsumed tail; each branch either returns or sets rem to the text
    // after a '*' or '+' separator and loops, so segments are checked left to right.
    String rem = csData1;

    /* Navigate through each portion of the spec and determine its validity. Segments are
     * separated by '*' or '+'. */
    while (true) {
      if (rem.isEmpty()) {
        return false;
      }
      /* "a<dwell>(<fields>)": dwell time followed by a comma-separated field list */
      if (rem.charAt(0) == 'a') {
        rem = rem.substring(1);
        int parenOpenIndex = rem.indexOf("(");
        int parenCloseIndex = rem.indexOf(")");
        // Both indexes come from the whole remainder, so they are the first '(' and ')' after the
        // 'a'. The text between them gets the type-1 '~' range check before the fields are parsed
        // one by one.
        if (parenOpenIndex >= 0 && parenCloseIndex >= 0) {
          /* Get the argument within the parenthesis */
          String arg = rem.substring(parenOpenIndex + 1, parenCloseIndex);
          /* Check if the argument is valid */
          if (!INSTANCE.checkSegment(arg, bbid, 1)) {
            return false;
          }
          /* Check for dwell time digits */
          Pair<Integer, String> parsedDwell = DigitParserKt.splitLeadingInt(rem, 0);
          // Digits right after 'a' are the dwell time: rem "10(3-4)" gives 10 and leaves "(3-4)".
          int routerDwellTime;
          if (parsedDwell != null) {
            routerDwellTime = parsedDwell.getFirst();
            rem = parsedDwell.getSecond();
          } else {
            // No digits leaves 0, which fails the 1-255 check below, so a dwell time is required.
            routerDwellTime = 0;
          }
          /* Valid dwell times: 1-255 */
          if (routerDwellTime <= 255 && routerDwellTime >= 1 && rem.charAt(0) == '(') {
            // Each pass drops the '(' or the ',' or '~' before the next field; consumeField
            // returns "" on a bad field.
            do {
              rem = rem.substring(1);
              rem = INSTANCE.consumeField(rem, 1);
              // An empty remainder means failure either way: a bad field, or nothing left where
              // ')' must follow.
              if (rem.isEmpty()) {
                return false;
              }
            } while (rem.charAt(0) == ',' || rem.charAt(0) == '~');
            if (rem.charAt(0) == ')') {
              String subRem = rem.substring(1);
              if (subRem.length() > 0) {
                if (subRem.charAt(0) != '*' && subRem.charAt(0) != '+') {
                  return false;
                }
                /* Go to the next segment, skipping the separator */
                rem = subRem.substring(1);
                continue;
              }
              /* No following characters, the checking is over */
              return true;
            }
          }
        }
        return false;
      }

      /* "b(<field>)" */
      if (rem.charAt(0) == 'b') {
        rem = rem.substring(1);
        if (rem.charAt(0) == '(') {
          /* Validate the section in parenthesis */
          rem = rem.substring(1);
          // A 'b' segment holds exactly one type-2 field, with no separator loop.
          rem = INSTANCE.consumeField(rem, 2);
          if (rem.isEmpty()) {
            return false;
          }
          if (rem.charAt(0) == ')') {
            String proc = rem.substring(1);
            if (proc.length() > 0) {
              if (proc.charAt(0) != '*' && proc.charAt(0) != '+') {
                return false;
              }
              rem = proc.substring(1);
              continue;
            }
            return true;
          }
        }
        return false;
      }

      /* "y(<value>-<value>)" */
      if (rem.charAt(0) == 'y') {
        // Type 3 splits the whole remainder on '+', so every later '+'-separated part must also be
        // a "y(" entry whose first value equals bbid, and bbid must be 1-85 and not 65.
        if (!INSTANCE.checkSegment(rem, bbid, 3)) {
          return false;
        }
        rem = rem.substring(1);
        if (rem.charAt(0) == '(') {
          rem = rem.substring(1);
          rem = INSTANCE.consumeField(rem, 3);
          if (rem.isEmpty()) {
            return false;
          }
          if (rem.charAt(0) == ')') {
            String proc = rem.substring(1);
            if (proc.length() > 0) {
              if (proc.charAt(0) != '*' && proc.charAt(0) != '+') {
                return false;
              }
              rem = proc.substring(1);
              continue;
            }
            return true;
          }
        }
        return false;
      }

      /* "c(value1,value2)": value1 0-23, value2 0-60 in steps of 5 */
      if (rem.charAt(0) == 'c') {
        rem = rem.substring(1);
        if (rem.charAt(0) == '(') {
          // Skip index 1 drops the '(' or ',' without checking it: "c(7,30)" gives 7 and leaves
          // ",30)", and the next call gives 30 and leaves ")".
          Pair<Integer, String> parsedV1 = DigitParserKt.splitLeadingInt(rem, 1);
          int value1 = 0;
          if (parsedV1 != null) {
            value1 = parsedV1.getFirst();
            rem = parsedV1.getSecond();
          }
          if (value1 <= 23 && value1 >= 0 && rem.charAt(0) == ',') {
            Pair<Integer, String> parsedV2 = DigitParserKt.splitLeadingInt(rem, 1);
            int value2;
            if (parsedV2 != null) {
              value2 = parsedV2.getFirst();
              rem = parsedV2.getSecond();
            } else {
              value2 = 0;
            }
            // value2 must be one of 0, 5, ..., 60.
            if (value2 <= 60 && value2 >= 0 && value2 % 5 == 0 && rem.charAt(0) == ')') {
              /* Checking the end of the argument */
              String proc = rem.substring(1);
              if (proc.length() > 0) {
                if (proc.charAt(0) != '*' && proc.charAt(0) != '+') {
                  return false;
                }
                rem = proc.substring(1);
                continue;
              }
              return true;
            }
          }
        }
        return false;
      }

      if (rem.charAt(0) != '(') {
        return false;
      }
      /* Channel mode: "(<field>*<field>...)" */
      do {
        rem = rem.substring(1);
        // Channel fields are separated by '*' or '+', the same characters that separate segments.
        rem = INSTANCE.consumeField(rem, 4);
        if (rem.isEmpty()) {
          return false;
        }
      } while (rem.charAt(0) == '*' || rem.charAt(0) == '+');
      if (rem.charAt(0) != ')') {
        return false;
      }
      /* The channel mode args are over, now check for the end of the spec or another segment */
      String proc = rem.substring(1);
      if (proc.length() == 0) {
        return true;
      }
      if (proc.charAt(0) != '*' && proc.charAt(0) != '+') {
        return false;
      }
      rem = proc.substring(1);
    }
  }

  /**
   * Checks the fields of a segment. Returns false once the first invalid field is detected.
   *
   * @param fSpec segment string
   * @param bbid id the segment is checked against
   * @param csType 1: comma-separated fields whose "x~y" ranges are checked,
   *        3: '+'-separated "y(bbid-value)" entries, any other type is accepted
   */
  public final boolean checkSegment(String fSpec, int bbid, int csType) {
    // Any csType other than 1 and 3 returns true without looking at fSpec.
    if (csType != 1) {
      if (csType == 3) {
        // Entries are only accepted for bbid 1-64 or 66-85; any other bbid rejects the whole
        // segment.
        if (bbid <= 85 && bbid >= 1 && bbid != 65) {
          // Empty parts, such as from a trailing '+', are skipped.
          for (String field : StringsKt.split(fSpec, new char[]{'+'}, false, 0)) {
            if (field.isEmpty()) {
              continue;
            }
            int start = field.indexOf("y(");
            if (start < 0) {
              return false;
            }
            int end = field.indexOf("-");
            if (end < 0) {
              return false;
            }
            /* The first value must equal the bbid */
            String bbidArg = field.substring(start + 2, end);
            // For "y(12-200)", bbidArg is "12" and must equal bbid, and valueArg is "200".
            if (bbidArg.isEmpty() || !TextUtils.isDigitsOnly(bbidArg)
                || bbid != Integer.parseInt(bbidArg)) {
              return false;
            }
            int close = field.indexOf(")");
            if (close <= 0) {
              return false;
            }
            String valueArg = field.substring(end + 1, close);
            if (valueArg.isEmpty() || !TextUtils.isDigitsOnly(valueArg)) {
              return false;
            }
            int value = Integer.parseInt(valueArg);
            // bbid 1-64 allows values 1-254 and bbid 66-85 allows 17-128: with bbid 70, "y(70-20)"
            // passes and "y(70-200)" fails.
            if (bbid >= 1 && bbid < 65) {
              if (value < 1 || value > 254) {
                return false;
              }
            } else if (bbid >= 66 && bbid < 86 && (value < 17 || value > 128)) {
              return false;
            }
          }
          return true;
        }
        return false;
      }
    } else {
      /* Parse the spec into a field list and check each field */
      for (String arg : StringsKt.split(fSpec, new char[]{','}, false, 0)) {
        // Empty items, such as from ",,", are skipped; items without '~' are not checked here.
        if (arg.isEmpty()) {
          continue;
        }
        if (StringsKt.contains(arg, "~", false)) {
          /* Get the end points of the interval */
          List<String> interval = StringsKt.split(arg, new String[]{"~"}, false, 0);
          final String ep1 = interval.get(0);
          final String ep2 = interval.get(1);
          List<String> ep1Fields = null;
          List<String> ep2Fields = null;
          if (StringsKt.contains(ep1, "-", false)) {
            ep1Fields = StringsKt.split(ep1, new String[]{"-"}, false, 0);
          }
          if (StringsKt.contains(ep2, "-", false)) {
            ep2Fields = StringsKt.split(ep2, new String[]{"-"}, false, 0);
          }

          /* Compare the fields of the interval */
          int size1 = 0;
          int size2 = 0;
          if (ep1Fields != null && ep2Fields != null) {
            size1 = ep1Fields.size();
            size2 = ep2Fields.size();
          }
          // Both endpoints must contain '-' and split into the same number of parts, at most 4.
          // Splitting on '-' gives at least 2 parts, so only sizes 2-4 reach the switch.
          if (ep1Fields == null || ep2Fields == null
              || size1 == 0 || size2 == 0
              || size1 != size2
              || size1 > 4) {
            return false;
          }
          try {
          switch (size1) {
            // "3-4~3-9" passes; "3-9~3-4" and "2-4~3-9" fail.
            case 2: {
              /* equal first field, increasing second field */
              if (!(ep1Fields.get(0).equals(ep2Fields.get(0)))
                  || Integer.parseInt(ep1Fields.get(1))
                      >= Integer.parseInt(ep2Fields.get(1))) {
                return false;
              }
              break;
            }
            case 3: {
              /* equal first two fields, increasing third field */
              if (!(ep1Fields.get(0).equals(ep2Fields.get(0))
                  && ep1Fields.get(1).equals(ep2Fields.get(1)))
                  || Integer.parseInt(ep1Fields.get(2))
                      >= Integer.parseInt(ep2Fields.get(2))) {
                return false;
              }
              break;
            }
            // The fourth part is not compared: "1-2-5-9~1-2-8-1" passes.
            case 4: {
              /* equal first two fields, increasing third field */
              if (!((ep1Fields.get(0).equals(ep2Fields.get(0)))
                  && (ep1Fields.get(1).equals(ep2Fields.get(1)))
                  && Integer.parseInt(ep1Fields.get(2))
                      < Integer.parseInt(ep2Fields.get(2)))) {
                return false;
              }
              break;
            }
          }
          } catch (NumberFormatException e) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Reads one field from the start of {@code fSpec}. Returns the unconsumed remainder
   * of {@code fSpec}, or {@code ""} if validation failed.
   *
   * @param csType 1 or 4: channel field, 2: list field, 3: two values of 1-255
   */
  public final String consumeField(String fSpec, int csType) {
    String rem = fSpec;
    int parseResult = 0;
    int parseResult2 = 0;
    int parseResult3 = 0;
    int lastResult = 0;
    Pair<Integer, String> parsed;
    switch (csType) {
      case 1:
      case 4:
        parsed = DigitParserKt.splitLeadingInt(rem, 0);
        if (parsed == null) {
          return "";
        }
        parseResult = parsed.getFirst();
        rem = parsed.getSecond();
        // A lone value is returned without a range check, e.g. "7)" gives ")".
        if (rem.charAt(0) != '-') {
          /* A single value; the rest is analysed at the higher level */
          return rem;
        }
        parsed = DigitParserKt.splitLeadingInt(rem, 1);
        if (parsed == null) {
          return "";
        }
        parseResult2 = parsed.getFirst();
        rem = parsed.getSecond();
        if (rem.charAt(0) == '-') {
          // Three or four values need a non-zero first value, so the 0-99 check below in effect
          // allows 1-99.
          if (parseResult == 0) {
            /* First chars not correct */
            return "";
          }
          parsed = DigitParserKt.splitLeadingInt(rem, 1);
          if (parsed != null) {
            parseResult3 = parsed.getFirst();
            rem = parsed.getSecond();
          }
          if (rem.charAt(0) == '-') {
            parsed = DigitParserKt.splitLeadingInt(rem, 1);
            if (parsed != null) {
              lastResult = parsed.getFirst();
              rem = parsed.getSecond();
            }
          } else {
            // Without a fourth value the last value defaults to 1, which is in range.
            lastResult = 1;
          }
          // "5-10-20-3)" reads 5, 10, 20 and 3 and returns ")"; a missing third value stays 0 and
          // fails.
          if ((parseResult >= 0) && (parseResult <= 99)
              && (parseResult2 >= 1) && (parseResult2 <= 255)
              && (parseResult3 >= 1) && (parseResult3 <= 255)
              && (lastResult >= 1) && (lastResult <= 10)) {
            /* Analysis of rest of chars is done at higher level */
            return rem;
          }
          /* Error in values */
          return "";
        }
        // Two values: first 1-254, second 1-255, so "3-200*" returns "*".
        if ((parseResult <= 254) && (parseResult >= 1)
            && (parseResult2 <= 255) && (parseResult2 >= 1)) {
          return rem;
        }
        return "";

      case 2:
        parsed = DigitParserKt.splitLeadingInt(rem, 0);
        if (parsed != null) {
          parseResult = parsed.getFirst();
          rem = parsed.getSecond();
        }
        // Type 2 needs at least two values; a single value falls through to "". A missing first
        // value stays 0.
        if (rem.charAt(0) == '-') {
          parsed = DigitParserKt.splitLeadingInt(rem, 1);
          if (parsed != null) {
            parseResult2 = parsed.getFirst();
            rem = parsed.getSecond();
          }
          if (rem.charAt(0) == '-') {
            parsed = DigitParserKt.splitLeadingInt(rem, 1);
            if (parsed != null) {
              parseResult3 = parsed.getFirst();
              rem = parsed.getSecond();
            }
            // With three values the middle one must be 1-74 but not 65 (0x41), and the last one
            // 1-255.
            if ((parseResult >= 0) && (parseResult <= 99)
                && (parseResult2 != 0x41) && (parseResult2 <= 0x4A) && (parseResult2 >= 0x01)
                && (parseResult3 <= 0xFF) && (parseResult3 >= 0x01)) {
              if (rem.charAt(0) != '-') {
                return rem;
              }
              // A further '-' value of 1-4 is only allowed when the middle value is below 65;
              // 66-74 reject it.
              if (parseResult2 > 0x41) {
                return "";
              }
              parsed = DigitParserKt.splitLeadingInt(rem, 1);
              if (parsed != null) {
                lastResult = parsed.getFirst();
                rem = parsed.getSecond();
              }
              if (lastResult >= 1 && lastResult <= 4) {
                return rem;
              }
            }
            return "";
          }
          // Two-value form: first 1-74 except 65, second 1-255, with the same optional 1-4 value
          // only for a first value below 65.
          if ((parseResult != 0x41) && (parseResult <= 0x4A) && (parseResult >= 0x01)
              && (parseResult2 <= 0xFF) && (parseResult2 >= 0x01)) {
            if (rem.charAt(0) != '-') {
              return rem;
            }
            if (parseResult > 0x41) {
              return "";
            }
            parsed = DigitParserKt.splitLeadingInt(rem, 1);
            if (parsed != null) {
              lastResult = parsed.getFirst();
              rem = parsed.getSecond();
            }
            if (lastResult >= 1 && lastResult <= 4) {
              return rem;
            }
          }
        }
        return "";

      case 3:
        // Exactly two values, each 1-255; a single value returns "".
        parsed = DigitParserKt.splitLeadingInt(rem, 0);
        if (parsed != null) {
          parseResult = parsed.getFirst();
          rem = parsed.getSecond();
        }
        if (rem.charAt(0) == '-') {
          parsed = DigitParserKt.splitLeadingInt(rem, 1);
          if (parsed != null) {
            parseResult2 = parsed.getFirst();
            rem = parsed.getSecond();
          }
          if ((parseResult <= 255) && (parseResult >= 1)
              && (parseResult2 <= 255) && (parseResult2 >= 1)) {
            return rem;
          }
          return "";
        }
        return "";

      default:
        return "";
    }
  }
}
