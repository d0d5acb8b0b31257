/*
 * Singleton Function1 that CommandSender's static block installs as TimeoutTimer's callback. Each
 * invocation casts its argument to Integer and queues an asynchronous re-broadcast of the cached
 * request, then returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class ResendCallback extends Lambda implements Function1 {
    public static final ResendCallback INSTANCE = new ResendCallback();

    public ResendCallback() {
        super(1);
    }

    public final void onResend(@Nullable Integer attempt) {
        CommandSender.INSTANCE.sendOrRetry(false, attempt);
    }

    @Override
    public Object invoke(Object o) {
        onResend((Integer) o);
        return Unit.INSTANCE;
    }
}
