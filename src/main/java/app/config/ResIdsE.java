/*
 * Holds two more resource identifier constants, read as plain integers.
 */
package app.config;

// 资源 ID
public final class ResIdsE {
    public static final int ID = 2131231156;
    public static final int ALT_ID = 2131231557;
}
