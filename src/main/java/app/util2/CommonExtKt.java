/*
 * Static helpers for SharedPreferences batches, trimming nullable strings, fragment replacement
 * and float-to-int conversion, each taking its receiver as the first argument.
 */
package app.util2;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonExtKt {
    public static final void applyMulti(@NotNull SharedPreferences preferences,
            @NotNull Function1<? super SharedPreferences.Editor, Unit> block) {
        // One editor collects every change block makes, and apply saves them together, in memory
        // at once and to disk in the background.
        SharedPreferences.Editor editor = preferences.edit();
        block.invoke(editor);
        editor.apply();
    }

    /**
     * Returns null for null input or when the trim result is empty. Otherwise it returns that result
     * as a String.
     */
    @Nullable
    public static final String trimToNull(@Nullable String trimToNull) {
        if (trimToNull != null) {

            CharSequence myTrimmedStr;
            // Trims leading and trailing whitespace, e.g. "  ab " gives "ab" and "   " gives null.
            myTrimmedStr = StringsKt.trim(trimToNull);

            String trimmed = myTrimmedStr.toString();
            return trimmed.length() == 0 ? null : trimmed;
        } else {
            return null;
        }
    }

    public static final void replaceFragment(@NotNull AppCompatActivity activity, @NotNull Fragment fragment, int containerViewId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fragment);
        // commit schedules the transaction instead of running it at once, and throws
        // IllegalStateException once the activity has saved its state.
        transaction.commit();
    }

    @NotNull
    public static final String trimOrEmpty(@Nullable String trimOrEmpty) {
        String trimmed;
        if (trimOrEmpty != null) {
            CharSequence trimStr = StringsKt.trim(trimOrEmpty);
            trimmed = trimStr.toString();
            // Null input gives ""; otherwise the trimmed text, e.g. " x " gives "x".
            return trimmed == null ? "" : trimmed;
        } else {
            return "";
        }
    }

    public static final int toIntOrZero(@Nullable Float toIntOrZero) {
        // The cast truncates toward zero and saturates: 2.9f gives 2, -2.9f gives -2, NaN gives 0
        // and 1e10f gives Integer.MAX_VALUE.
        return toIntOrZero != null ? (int) toIntOrZero.floatValue() : 0;
    }
}
