/*
 * Carries an integer code with an optional payload of any type. The one-argument constructor
 * delegates with a null payload, so callers must check getPayload before use. The nested Companion
 * has no members.
 */
package app.alarm.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CodedResult {

    @NotNull
    public static final Companion Companion = new Companion();

    public int code;

    @Nullable
    public Object payload;

    public CodedResult(int code, @Nullable Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public CodedResult(int code) {
        this(code, null);
    }

    @Nullable
    public final Object getPayload() {
        return payload;
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {}
}
