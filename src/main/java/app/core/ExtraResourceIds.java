/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package app.core;

public final class ExtraResourceIds {
    public static final int resId = 2131100135;
}
