/*
 * Static switches and helpers for Android log output; each line is PREFIX, then SEPARATOR, then
 * the message.
 */
package app.socket.log;

import android.util.Log;

public class SocketLog {

    public static String TAG = "jk_log";
    public static String PREFIX = "Robin";
    public static boolean infoEnabled = true;
    public static boolean stackTraceEnabled = true;

    public static boolean enabled = true;
    public static String SEPARATOR = "-->";

    public static void info(String msg) {
        if (enabled) {


            if (infoEnabled) {
                Log.i(TAG, PREFIX + SEPARATOR + msg);
            }

        }

    }

    public static void logStackTrace(Exception e) {

        if (stackTraceEnabled) {
            e.printStackTrace();
        }
    }

    /**
     * error needs both stackTraceEnabled and enabled, info needs enabled and infoEnabled, and
     * logStackTrace needs only stackTraceEnabled.
     */
    public static void error(String msg) {

        if (stackTraceEnabled) {
            if (enabled) {
                Log.e(TAG, PREFIX + SEPARATOR + msg);
            }

        }
    }


}
