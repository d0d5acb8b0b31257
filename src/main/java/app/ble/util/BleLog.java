/*
 * Writes info or error lines through android.util.Log under one tag, each only when both the
 * global switch and that level's switch are true. Lines read prefix, separator, message, e.g.
 * "DemoBle-->connected"; the public static fields can be changed at run time.
 */
package app.ble.util;

import android.util.Log;

public class BleLog {
    public static String tag = "demo_ble_log";
    public static String prefix = "DemoBle";
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;
    public static String separator = "-->";
    public static boolean enabled = true;

    public static void logInfo(String message) {
        if(infoEnabled) {
            if(enabled) {
                Log.i(tag, (new StringBuilder()).append(prefix).append(separator).append(message).toString());
            }

        }
    }


    public static void logError(String message) {
        if(errorEnabled) {
            if(enabled) {
                Log.e(tag, (new StringBuilder()).append(prefix).append(separator).append(message).toString());
            }

        }
    }
}
