/*
 * Removes the stored wgModeExp entry from a preferences editor; WGModeManager.load passes INSTANCE
 * to applyMulti when a saved debug mode is over thirty days old, and invoke forwards to apply.
 */
package app.eeprom;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ClearModeExpired implements Function1<SharedPreferences.Editor, Unit> {
    public static final ClearModeExpired INSTANCE = new ClearModeExpired();

    public final void apply(@NotNull SharedPreferences.Editor editor) {
        editor.remove("wgModeExp");
    }

    @Override
    public Unit invoke(SharedPreferences.Editor editor) {
        apply(editor);
        return Unit.INSTANCE;
    }
}
