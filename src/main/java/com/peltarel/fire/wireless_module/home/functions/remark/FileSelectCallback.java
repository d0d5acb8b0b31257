/*
 * Kotlin one-argument function object for a selected file path: invoke casts its argument to
 * String, passes it to onSelected, which does nothing with it, and returns Unit.
 */
package com.peltarel.fire.wireless_module.home.functions.remark;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FileSelectCallback extends Lambda implements Function1 {
    public static final FileSelectCallback instance = new FileSelectCallback();

    @Override
    public Object invoke(Object path) {
        this.onSelected((String) path);
        return Unit.INSTANCE;
    }

    public FileSelectCallback() {
        super(1);
    }

    public final void onSelected(@NotNull String it) {
        // The selected file is ignored here.
    }
}
