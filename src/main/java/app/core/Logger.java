/*
 * Writes messages to the Android log through one shared instance. debug and logDefault use debug
 * level and info uses info level, all under one fixed tag; logLong takes the tag from its caller
 * and splits the text first.
 */
package app.core;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class Logger {
    @NotNull
    public static final Logger INSTANCE = new Logger();

    public final void debug(@NotNull String msg) {
        Log.d("jk_log", msg);
    }

    public final void logDefault(@NotNull String msg) {
        logLong("jk_log", msg);
    }

    // Splits long messages into chunks that fit into one log entry
    public final void logLong(@NotNull String tag, @NotNull String msg) {
        // The chunk size shrinks as the tag grows. With the six-character tag used by logDefault,
        // each chunk is 1995 characters, so a 5000-character message gives entries of 1995, 1995
        // and 1010 characters.
        int length = 2001 - tag.length();
        while (msg.length() > length) {
            String substring = msg.substring(0, length);
            Log.d(tag, substring);
            msg = msg.substring(length);
        }
        // The remainder is always logged, so an empty or short message still produces exactly one
        // entry.
        Log.d(tag, msg);
    }

    public final void info(@NotNull String msg) {
        Log.i("jk_log", msg);
    }
}
