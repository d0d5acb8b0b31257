/*
 * Picks a value out of key-value pairs by testing their keys.
 */
package app.ui.binding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PairUtil {
    /**
     * 返回第一个 key 为 null 或空字符串的 pair 的 value
     */
    @Nullable
    public static final <K, V> V firstNonEmptyValue(@NotNull Pair<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        if (pairs.length > 0) {
            // Scans in order and stops at the first pair whose key is null or an empty String,
            // returning its value even if that value is null. Keys of other types never match.
            // With no match, or no pairs, the result is null.
            for (Pair<? extends K, ? extends V> pair : pairs) {
                K key = pair.getFirst();
                if (key == null) {
                    return pair.getSecond();
                }
                if (key instanceof String && ((CharSequence) key).length() == 0) {
                    return pair.getSecond();
                }
            }
        }
        return null;
    }
}
