/*
 * Writes a fixed log switch value under the WG_ENABLE_LOG key into a SharedPreferences editor;
 * LogSwitch creates one per setLogEnabled call and hands it to CommonExtKt.applyMulti.
 */
package app.eeprom;


import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LogFlagWriter extends Lambda implements Function1 {
    public final boolean $enabled;

    public LogFlagWriter(boolean enabled) {
        super(1);
        this.$enabled = enabled;
    }

    @Override
    public Object invoke(Object editor) {
        // Casting a non-Editor argument throws; on success the result is always Unit.
        putFlag((SharedPreferences.Editor) editor);
        return kotlin.Unit.INSTANCE;
    }

    public final void putFlag(@NotNull SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$this$applyMulti");
        editor.putBoolean("WG_ENABLE_LOG", this.$enabled);
    }
}
