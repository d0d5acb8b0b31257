/*
 * Derives a level from 1 to 3. It compares favorability with a threshold of twice intelTalkTimes
 * minus an offset, and both the offset and an extra floor on sex depend on whether deviceLevel is
 * 5, 7 or something else.
 */
package app.chart.line;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LevelClassifier {
    @NotNull
    public static final LevelClassifier INSTANCE = new LevelClassifier();

    /**
     * Maps the four values to a level from 1 to 3; null when any value is missing.
     */
    @Nullable
    public final Integer classify(@Nullable Integer deviceLevel, @Nullable Integer intelTalkTimes, @Nullable Integer favorability, @Nullable Integer sex) {
        if (deviceLevel == null || intelTalkTimes == null || favorability == null || sex == null) {
            return null;
        }
        if (deviceLevel == 5) {
            return (favorability >= intelTalkTimes.intValue() * 2 - 24 && sex >= -111) ? 3 : 2;
        } else if (deviceLevel != 7) {
            return (favorability >= intelTalkTimes.intValue() * 2 - 28) ? 2 : 1;
        } else if (favorability >= intelTalkTimes.intValue() * 2 - 32 && sex >= -118) {
            return (favorability >= intelTalkTimes.intValue() * 2 - 32 && favorability < (intelTalkTimes.intValue() * 2) - 26) ? 2 : 3;
        } else {
            return 1;
        }
    }
}
