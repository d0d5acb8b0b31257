package com.peltarel.fire.wireless_module.home.functions;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shared singleton for the stop confirm button. It has no state, so one instance serves every
 * dialog.
 */
public final class StopConfirmAction extends Lambda implements Function1<ConfirmDialog, Unit> {

    public static final StopConfirmAction INSTANCE = new StopConfirmAction();

    public StopConfirmAction() {
        super(1);
    }

    /**
     * Only shows the "一键停止" toast. Nothing is sent to a device here.
     */
    public final void onStopConfirmed(@NotNull ConfirmDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ToastUtils.showShort("一键停止");
    }

    @Override
    public Unit invoke(ConfirmDialog confirmDialog) {
        onStopConfirmed(confirmDialog);
        return Unit.INSTANCE;
    }
}
