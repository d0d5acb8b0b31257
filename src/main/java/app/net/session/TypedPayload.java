/*
 * Pairs an int code with an optional object. The session handlers post it as the obj of a what=300
 * message, with codes 301 to 305 telling the request types apart.
 */
package app.net.session;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypedPayload {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public int code;
    @Nullable
    public Object payload;

    public TypedPayload(int code, @Nullable Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public final int getCode() {
        return this.code;
    }

    @Nullable
    public final Object getPayload() {
        return this.payload;
    }

    // Default arguments: bit 1 selects code -1000, bit 2 selects a null payload
    public TypedPayload(int code, Object payload, int mask, DefaultConstructorMarker marker) {
        // Example: code 303 with mask 2 keeps 303 (2 & 1 is 0) and nulls the payload.
        this((mask & 1) != 0 ? -1000 : code, (mask & 2) != 0 ? null : payload);
    }

    public TypedPayload() {
        // Mask 3 replaces both arguments, giving code -1000 and a null payload; the 0 passed here
        // is discarded.
        this(0, null, 3, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
