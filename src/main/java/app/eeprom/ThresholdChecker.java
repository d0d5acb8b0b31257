/*
 * Pairs a threshold and a level with a comparison function; check calls compare(value, threshold),
 * so with a greater-than function and threshold 50, check(60) is true and check(50) is false,
 * while getLevel returns the level unchanged.
 */
package app.eeprom;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class ThresholdChecker {
    public double threshold;
    public int level;
    @NotNull
    public Function2<? super Double, ? super Double, Boolean> compare;

    public ThresholdChecker(double threshold, int level, @NotNull Function2<? super Double, ? super Double, Boolean> compare) {
        this.threshold = threshold;
        this.level = level;
        this.compare = compare;
    }

    public final int getLevel() {
        return level;
    }

    public final boolean check(double value) {
        return compare.invoke(value, threshold).booleanValue();
    }
}
