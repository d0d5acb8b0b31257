package app.eeprom;

import android.content.SharedPreferences;

import g.a0.c.l;
import g.a0.d.m;

import org.jetbrains.annotations.NotNull;

/**
 * Editor callback for applyMulti; the key must match the one LogSwitch reads.
 */
public final class LogFlagWriter extends m implements l {
    public final boolean $enabled;

    public LogFlagWriter(boolean enabled) {
        super(1);
        this.$enabled = enabled;
    }

    @Override
    public Object invoke(Object editor) {
        // An argument that is not an Editor throws ClassCastException.
        putFlag((SharedPreferences.Editor) editor);
        return g.t.a;
    }

    public final void putFlag(@NotNull SharedPreferences.Editor editor) {
        g.a0.d.l.f(editor, "$this$applyMulti");
        editor.putBoolean("WG_ENABLE_LOG", this.$enabled);
    }
}
