/*
 * Kotlin Function0 singleton that starts the main activity of this module when invoked. The login
 * screen passes INSTANCE as the success action of its authentication request.
 */
package com.torronia.fire.wg1034g;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToMainAction extends Lambda implements Function0 {
    public static final com.torronia.fire.wg1034g.NavigateToMainAction INSTANCE;

    @Override
    public Object invoke() {
        // Returns Unit so the object can be used wherever a Kotlin no-argument function is
        // expected.
        this.navigate();
        return Unit.INSTANCE;
    }

    // opens the main screen
    public final void navigate() {
        ActivityUtils.startActivity(Wg1034gMainActivity.class);
    }

    public NavigateToMainAction() {
        super(0);
    }

    static {
        // Built once in the static block, so every caller shares the same stateless INSTANCE.
        NavigateToMainAction instance = new NavigateToMainAction();
        INSTANCE = instance;
    }
}
