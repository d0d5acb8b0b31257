/*
 * A reusable one-argument predicate that reports whether a string holds both the substrings
 * "content" and "code". Its single shared INSTANCE is what WGResult exposes as CHECK.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ContentCodeCheck extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final com.peltarel.fire.sharesystem.model.response.json.wg103.ContentCodeCheck INSTANCE = new com.peltarel.fire.sharesystem.model.response.json.wg103.ContentCodeCheck();

    @Override
    @NotNull
    public Boolean invoke(@NotNull String atString) {
        Intrinsics.checkNotNullParameter(atString, "atString");
        // Matching is case-sensitive, so "Content Code" gives false. The order and position of the
        // two words don't matter.
        return StringsKt.contains(atString, "content", false)
                && StringsKt.contains(atString, "code", false);
    }

    public ContentCodeCheck() {
        super(1);
    }
}
