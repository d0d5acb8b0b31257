/*
 * Stateless Kotlin Function1 used as the confirm-button callback for the start dialog: invoke
 * passes the dialog to onStartConfirmed, which shows a short toast, then returns Unit. One shared
 * INSTANCE serves every dialog.
 */
package com.peltarel.fire.wireless_module.home.functions;

import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StartConfirmAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {

    public static final StartConfirmAction INSTANCE = new StartConfirmAction();

    public StartConfirmAction() {
        // Declares arity 1, matching the single MaterialDialog argument.
        super(1);
    }

    public final void onStartConfirmed(@NotNull MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ToastUtils.showShort("一键启动");
    }

    @Override
    public Unit invoke(MaterialDialog confirmDialog) {
        onStartConfirmed(confirmDialog);
        return Unit.INSTANCE;
    }
}
