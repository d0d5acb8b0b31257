/*
 * Exposes one static Companion instance with no fields or behavior; its marker-taking constructor
 * just delegates to the no-argument one.
 */
package app.ble.packet;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class FrameConstants {

    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
