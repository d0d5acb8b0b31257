/*
 * Thin wrappers over android.util.Log that prefix each tag with a fixed label through buildTag, so
 * tag "Net" is logged as that label followed by "Net".
 */
package app.util;

import android.util.Log;

public class LogUtils {

    public static String buildTag(String tag) {
        return "SecurityComp115301: " + tag;
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(buildTag(tag), message, throwable);
    }

    public static void logInfo(String tag, String message) {
        Log.i(buildTag(tag), message);
    }

    public static void logErrorMessage(String tag, String message) {
        Log.e(buildTag(tag), message);
    }

    // Debug output is disabled.
    public static void logDebug(String tag, String message) {
    }
}
