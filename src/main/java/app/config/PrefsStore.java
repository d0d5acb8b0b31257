/*
 * Exposes one private SharedPreferences file, kv-store, opened on class load, so the application
 * must be set up first.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import org.jetbrains.annotations.NotNull;

public final class PrefsStore {
    @NotNull
    public static final PrefsStore INSTANCE = new PrefsStore();

    @NotNull
    public static final SharedPreferences sharedPreferences =
            Utils.getApp().getSharedPreferences("kv-store", Context.MODE_PRIVATE);
}
