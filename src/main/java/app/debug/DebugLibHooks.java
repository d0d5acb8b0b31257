package app.debug;

import com.peltarel.fire.nativelibrary.DebugNativeLib;

/**
 * Hooks for {@link DebugNativeLib}; all of them are no-ops.
 */
public final class DebugLibHooks {
    public static void attach(DebugNativeLib.Listener listener) {}

    public static void detach(DebugNativeLib.Listener listener) {}

    public static void reset(DebugNativeLib.Listener listener) {}
}
