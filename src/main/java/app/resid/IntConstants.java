/*
 * Static final int constants that readers inline, so changing one requires recompiling those
 * readers.
 */
package app.resid;

public class IntConstants {
    public static final int DEFAULT_MODE = 0;
    public static final int ALT_MODE = 2;
    public static final int TIMEOUT_SECONDS = 30;
}
