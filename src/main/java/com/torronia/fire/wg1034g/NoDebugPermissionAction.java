/*
 * Kotlin Function0 singleton that shows a short toast telling the user the account has no
 * debugging permission. The login screen passes INSTANCE to the pending check of its
 * authentication request.
 */
package com.torronia.fire.wg1034g;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoDebugPermissionAction extends Lambda implements Function0 {
    public static final com.torronia.fire.wg1034g.NoDebugPermissionAction INSTANCE;

    @Override
    public Object invoke() {
        // Returns Unit after the toast, as a Kotlin no-argument function must.
        this.showNoPermissionToast();
        return Unit.INSTANCE;
    }

    public final void showNoPermissionToast() {
        ToastUtils.showShort("当前账户暂无调试权限，请联系管理员！");
    }

    public NoDebugPermissionAction() {
        super(0);
    }

    static {
        // One shared stateless instance is created when the class loads.
        NoDebugPermissionAction instance = new NoDebugPermissionAction();
        INSTANCE = instance;
    }
}
