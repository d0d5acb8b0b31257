/*
 * Holds two resource identifier constants for lookup by other code.
 */
package app.config;

// 资源 ID
public final class ResIdsC {
    public static final int ID = 2131034147;
    public static final int ALT_ID = 2131034177;
}
