/*
 * Tracks the network module version reported as a Wg10NetVersion and maps its number to a
 * ThresholdChecker from a per-model table. setVersion stores the bean, parses the number after a
 * leading "ver", picks the table by lowercased name and keeps the highest-threshold entry whose
 * check passes in currentSpec. getSpecIndex reports that entry's level; reset clears both shared
 * statics together.
 */
package app.eeprom;

import android.util.Log;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg10NetVersion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WgVersionUtil {

    @Nullable
    public static ThresholdChecker currentSpec;
    @NotNull
    public static final WgVersionUtil INSTANCE = new WgVersionUtil();
    @Nullable
    public static Wg10NetVersion netVersion;

    /**
     * Tables list entries as threshold, level and comparator in ascending threshold order, so
     * setVersion's reverse walk tries the highest threshold first.
     */
    public static final class SpecTable {
        public static final int BASE_CODE = 0;
        public static final int MAIN_CODE = 1;
        public static final int THRESHOLD_ONE = 11;
        public static final int THRESHOLD_TWO = 20;

        @NotNull
        public static final ArrayList<ThresholdChecker> WG103_SPECS;
        @NotNull
        public static final SpecTable INSTANCE = new SpecTable();
        public static final int THRESHOLD_THREE = 30;

        /**
         * WG101: 2.8 at level 1 compared strictly, 3.0 at level 20 compared inclusively.
         */
        @NotNull
        public static final ArrayList<ThresholdChecker> WG101_SPECS = CollectionsKt.arrayListOf(new ThresholdChecker(2.8d, 1, GreaterThanFirst.INSTANCE), new ThresholdChecker(3.0d, 20, GreaterOrEqualFirst.INSTANCE));

        /**
         * WG102 compares strictly at 0.1, 1.5 and 2.2 and inclusively at 2.3; its lowest level is
         * BASE_CODE, 0.
         */
        @NotNull
        public static final ArrayList<ThresholdChecker> WG102_SPECS = CollectionsKt.arrayListOf(new ThresholdChecker(0.1d, BASE_CODE, GreaterThanSecond.INSTANCE), new ThresholdChecker(1.5d, 1, GreaterThanThird.INSTANCE), new ThresholdChecker(2.2d, 20, GreaterThanFourth.INSTANCE), new ThresholdChecker(2.3d, 30, GreaterOrEqualSecond.INSTANCE));

        static {
            ArrayList<ThresholdChecker> specs;
            // WG103 is assigned in the static initializer; its four entries, at 0.1, 1.1, 2.2 and
            // 2.3, all compare inclusively.
            specs = CollectionsKt.arrayListOf(new ThresholdChecker(0.1d, 1, GreaterOrEqualThird.INSTANCE), new ThresholdChecker(1.1d, 11, GreaterOrEqualFourth.INSTANCE), new ThresholdChecker(2.2d, 20, GreaterOrEqualFifth.INSTANCE), new ThresholdChecker(2.3d, 30, GreaterOrEqualSixth.INSTANCE));
            WG103_SPECS = specs;
        }

        public final int getMainCode() {
            return MAIN_CODE;
        }

        @NotNull
        public final ArrayList<ThresholdChecker> getWG101_SPECS() {
            return WG101_SPECS;
        }

        @NotNull
        public final ArrayList<ThresholdChecker> getWG102_SPECS() {
            return WG102_SPECS;
        }

        @NotNull
        public final ArrayList<ThresholdChecker> getWG103_SPECS() {
            return WG103_SPECS;
        }

        public final int getTHRESHOLD_ONE() {
            return THRESHOLD_ONE;
        }

        public final int getTHRESHOLD_TWO() {
            return THRESHOLD_TWO;
        }

        public final int getTHRESHOLD_THREE() {
            return THRESHOLD_THREE;
        }
    }

    @Nullable
    public final Wg10NetVersion getNetVersion() {
        return netVersion;
    }

    public final void reset() {
        // Afterwards getNetName falls back to wg101 and getSpecIndex returns -1 until setVersion
        // runs again.
        currentSpec = null;
        netVersion = null;
    }

    @NotNull
    public final String getNetName() {
        String name;
        Wg10NetVersion wg10NetVersion = netVersion;
        // No bean or a null name yields "wg101", so isWg101 is true before any version is set.
        return (wg10NetVersion == null || (name = wg10NetVersion.getName()) == null) ? "wg101" : name;
    }

    public final int getSpecIndex() {
        ThresholdChecker thresholdChecker = currentSpec;
        // -1 means no table entry has been chosen.
        return thresholdChecker == null ? -1 : thresholdChecker.getLevel();
    }

    public final boolean isWg101() {
        return StringsKt.equals(getNetName(), "wg101", true);
    }

    public final boolean isWg103() {
        return StringsKt.equals(getNetName(), "wg103", true);
    }

    public final void setVersion(@NotNull Wg10NetVersion data2Bean) {
        String lowerCase;
        String lowerCase2;
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(data2Bean, "data2Bean");
        Log.d("WgxxVersionUtil", "setVersion: " + data2Bean);
        // Stored before parsing, so getNetName reflects it even when no entry matches; currentSpec
        // then keeps its previous value.
        netVersion = data2Bean;
        String name = data2Bean.getName();
        if (name == null) {
            lowerCase = null;
        } else {
            // Locale.ROOT keeps the result independent of the device locale.
            lowerCase = name.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        String version = data2Bean.getVersion();
        if (version == null) {
            lowerCase2 = null;
        } else {
            lowerCase2 = version.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        // A null name skips the block, which also keeps null out of the string switch; lowercasing
        // first lets "Ver2.25" pass the case-sensitive prefix test.
        if (lowerCase != null && lowerCase2 != null && StringsKt.startsWith(lowerCase2, "ver", false)) {
            String substring = lowerCase2.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            try {
                // A bare "ver" leaves an empty string, which throws NumberFormatException and
                // lands in the catch.
                double parseDouble = Double.parseDouble(substring);
                switch (lowerCase) {
                    case "wg101":
                        arrayList = SpecTable.INSTANCE.getWG101_SPECS();
                        break;
                    case "wg102":
                        arrayList = SpecTable.INSTANCE.getWG102_SPECS();
                        break;
                    case "wg103":
                        arrayList = SpecTable.INSTANCE.getWG103_SPECS();
                        break;
                    default:
                        // Other names leave no table, so nothing is chosen.
                        arrayList = null;
                        break;
                }
                if (arrayList != null) {
                    // Walk the table from the last entry back; the first match wins.
                    int size = arrayList.size() - 1;
                    if (size >= 0) {
                        do {
                            int i = size;
                            size--;
                            // For wg103 at "ver2.25", 2.25 is checked against the 2.3 entry first,
                            // then 2.2, 1.1 and 0.1, stopping at the first that passes.
                            if (((ThresholdChecker) arrayList.get(i)).check(parseDouble)) {
                                currentSpec = (ThresholdChecker) arrayList.get(i);
                                return;
                            }
                        } while (size >= 0);
                    }
                }
            } catch (Exception e) {
                // Failures are only printed; netVersion stays updated.
                e.printStackTrace();
            }
        }
    }
}
