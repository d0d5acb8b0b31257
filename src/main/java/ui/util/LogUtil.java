/*
 * Logs a message plus the exception's localized message at debug level under a fixed tag, without
 * the stack trace.
 */
package ui.util;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class LogUtil {
    @NotNull
    public static final LogUtil INSTANCE = new LogUtil();

    public final void logException(@NotNull String txt, @NotNull Exception ex) {
        Log.d("SampleLogUtil", txt + " " + ex.getLocalizedMessage());

    }
}
