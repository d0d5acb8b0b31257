/*
 * Process-wide holder for the Application and a debug flag, both kept in static fields and set
 * together by init. Until init runs, application stays null and debugEnabled stays false.
 */
package app.ui.binding;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppContext {

    @NotNull
    public static final AppContext INSTANCE = new AppContext();

    public static Application application;
    public static boolean debugEnabled;

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Changes only the flag and leaves application as init set it.
     */
    public static final void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public final void init(@NotNull Application app, boolean enabled) {
        Intrinsics.checkNotNullParameter(app, "app");
        application = app;
        debugEnabled = enabled;
    }
}
