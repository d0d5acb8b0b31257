package app.core;

/**
 * These are compile-time constants, so using code inlines the numbers and must be recompiled after
 * a change.
 */
public final class ResourceIds {
    public static final int resIdOne = 2131034167;
    public static final int resIdTwo = 2131034177;
    public static final int resIdThree = 2131034399;
}
