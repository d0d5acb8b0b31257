/*
 * A shared, stateless dialog callback that does nothing when invoked and returns Unit. The device
 * list fragment attaches its single INSTANCE to the "否" button of the export confirmation.
 */
package com.torronia.fire.wg1034g.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NoOpDialogAction extends Lambda<Unit> implements Function1<c_2, Unit> {
    /**
     * One shared instance is enough because the action keeps no state.
     */
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public NoOpDialogAction() {
        super(1);

    }

    // The negative button needs no action of its own.
    public final void onClick(@NotNull c_2 dialog) {
    }

    @Override
    public Unit invoke(c_2 dialog) {
        onClick(dialog);
        return Unit.INSTANCE;
    }
}
