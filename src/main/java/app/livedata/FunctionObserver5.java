/*
 * Observer that delivers each LiveData change to the function object supplied at construction by
 * calling its invoke.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import g.a0.c.l;

public final class FunctionObserver5 implements Observer {
    public final l function;

    public FunctionObserver5(l function) {
        g.a0.d.l.f(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }
}
