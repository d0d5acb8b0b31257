/*
 * Removes the stored wgModeExp entry from a preferences editor; WGModeManager.load passes INSTANCE
 * to applyMulti when the saved mode timestamp lies in the future, and invoke forwards to apply.
 */
package app.eeprom;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ClearModeExp implements Function1<SharedPreferences.Editor, Unit> {
    public static final ClearModeExp INSTANCE = new ClearModeExp();

    public final void apply(@NotNull SharedPreferences.Editor editor) {
        editor.remove("wgModeExp");
    }

    @Override
    public Unit invoke(SharedPreferences.Editor editor) {
        apply(editor);
        return Unit.INSTANCE;
    }
}
