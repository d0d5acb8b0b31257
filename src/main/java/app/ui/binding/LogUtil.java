/*
 * Logs long messages at info level by splitting them into pieces. The allowed piece length shrinks
 * as the tag grows, and each piece is logged in order under the same tag.
 */
package app.ui.binding;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LogUtil {
    @NotNull
    public static final LogUtil INSTANCE = new LogUtil();

    /**
     * 日志分割打印
     */
    public static final void logChunked(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // A tag of 5 characters allows 1996 characters per piece, so a 4000-character message is
        // logged as 1996, 1996 and 8.
        int maxLength = 2001 - tag.length();
        String remaining = msg;
        while (remaining.length() > maxLength) {
            String chunk = remaining.substring(0, maxLength);
            Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String…ing(startIndex, endIndex)");
            Log.i(tag, chunk);
            String substring = remaining.substring(maxLength);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            remaining = substring;
        }
        // The remainder is always logged, so an empty message still produces one empty line.
        Log.i(tag, remaining);
    }
}
