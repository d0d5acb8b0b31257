/*
 * Wraps an ActivityHandler as a one-argument Kotlin function reference named cbFunc, with
 * signature cbFunc(I)V. invoke unboxes its Number argument to an int, routes it through
 * ActivityHandler.handleCallback to that handler's cbFunc, and returns Unit.
 */
package com.peltarel.fire.jbf5009;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CbFuncReference extends FunctionReferenceImpl implements Function1 {
    public CbFuncReference(Object receiver) {
        super(1, receiver, MainJbf5009Activity.ActivityHandler.class, "cbFunc", "cbFunc(I)V", 0);
    }

    public final void invokeCallback(int state) {
        MainJbf5009Activity.ActivityHandler.handleCallback((MainJbf5009Activity.ActivityHandler) this.receiver, state);
    }

    @Override
    public Object invoke(Object value) {
        this.invokeCallback(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
