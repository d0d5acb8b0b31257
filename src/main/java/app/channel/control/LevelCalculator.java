/*
 * Turns four counts into a level of 1, 2 or 3, and returns null when any count is missing.
 * fingerCount picks the rule set (7, 5 or any other value), and every activeCount threshold is an
 * offset from twice baselineCount.
 */
package app.channel.control;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LevelCalculator {
    @NotNull
    public static final LevelCalculator INSTANCE = new LevelCalculator();

    public final @Nullable Integer computeLevel(
            @Nullable Integer fingerCount,
            @Nullable Integer baselineCount,
            @Nullable Integer activeCount,
            @Nullable Integer averageCount) {

        if (fingerCount == null || baselineCount == null || activeCount == null || averageCount == null) {
            return null;
        }

            // With baselineCount 20 the four thresholds are 12, 14, 8 and 16. Then fingerCount 7
            // with activeCount 10 and averageCount -100 gives 2, fingerCount 5 with activeCount 16
            // and averageCount -111 gives 3, and any other fingerCount with activeCount 11 gives
            // 1.
            final int level2Max = baselineCount * 2 - 28;
            final int level3Min = baselineCount * 2 - 26;
            final int level2Min = baselineCount * 2 - 32;
            final int level3MinAtFive = baselineCount * 2 - 24;
            final int averageGate = -111;
            final int level2AvgGate = -118;

            // averageCount only matters for fingerCount 7 and 5; the default rule ignores it and
            // never returns 3.
            switch (fingerCount) {
                case 7:
                    if (activeCount < level2Min || averageCount < level2AvgGate) return 1;
                    if (activeCount >= level2Min && activeCount < level3Min) return 2;
                    return 3;
                case 5:
                    if (activeCount < level3MinAtFive || averageCount < averageGate) return 2;
                    return 3;
                default:
                    return (activeCount < level2Max) ? 1 : 2;
            }

    }
}
