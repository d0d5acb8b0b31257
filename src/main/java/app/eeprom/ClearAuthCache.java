/*
 * Removes both keys written by AuthCodeHelper.getAuthCode from a preferences editor;
 * clearAuthCache passes the shared INSTANCE to applyMulti, and invoke forwards to apply and
 * returns Unit.
 */
package app.eeprom;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ClearAuthCache implements Function1<SharedPreferences.Editor, Unit> {
    public static final ClearAuthCache INSTANCE = new ClearAuthCache();

    public final void apply(@NotNull SharedPreferences.Editor editor) {
        editor.remove("AUTH_CACHE");
        editor.remove("AUTH_CACHE_DATE");
    }

    @Override
    public Unit invoke(SharedPreferences.Editor editor) {
        apply(editor);
        return Unit.INSTANCE;
    }
}
