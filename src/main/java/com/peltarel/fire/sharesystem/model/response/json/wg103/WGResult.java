/*
 * Holds one reply as a numeric code plus text content. isError flags a reply whose content is
 * "ERROR" in any letter case. The companion exposes CHECK, the shared ContentCodeCheck predicate,
 * for testing raw strings.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class WGResult {
    private final long code;
    @NotNull
    private final String content;

    public WGResult(long code, @NotNull String content) {
        // Content must not be null; a null throws here, before any field is set.
        Intrinsics.checkNotNullParameter(content, "content");
        this.code = code;
        this.content = content;
    }

    public final long getCode() {
        return this.code;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    public final boolean isError() {
        // This is a whole-string, case-insensitive match: "error" and "Error" count, but "ERROR:
        // busy" and " ERROR" do not.
        return StringsKt.equals("ERROR", this.content, true);
    }

    @NotNull
    private static final String TAG = "WGResult";
    @NotNull
    public static final com.peltarel.fire.sharesystem.model.response.json.wg103.WGResult.Companion Companion = new com.peltarel.fire.sharesystem.model.response.json.wg103.WGResult.Companion((DefaultConstructorMarker)null);
    @NotNull
    private static final Function1<String, Boolean> CHECK = ContentCodeCheck.INSTANCE;


    public static final class Companion {
        @NotNull
        public final Function1<String, Boolean> getCHECK() {
            return WGResult.CHECK;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
