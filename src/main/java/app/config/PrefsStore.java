package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import d.d.a.c.j0;

import org.jetbrains.annotations.NotNull;

public final class PrefsStore {
    @NotNull
    public static final PrefsStore INSTANCE = new PrefsStore();

    @NotNull
    public static final SharedPreferences sharedPreferences =
            j0.a().getSharedPreferences("kv-store", Context.MODE_PRIVATE);
}
