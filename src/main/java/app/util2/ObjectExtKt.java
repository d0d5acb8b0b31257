/*
 * Null check as a function: true exactly when the argument is non-null.
 */
package app.util2;

import org.jetbrains.annotations.Nullable;

public final class ObjectExtKt {
    public static final boolean isNotNull(@Nullable Object isNotNull) {
        return isNotNull != null;
    }
}
