package app.callback;

import d.d.a.c.g0;

import org.jetbrains.annotations.Nullable;

/**
 * Empty overrides let subclasses implement only the callbacks they need.
 */
public abstract class AbstractCallback<T> extends g0.f_2<T> {

    @Override
    public void l(T result) {

    }

    @Override
    public void k(@Nullable Throwable t) {

    }

    @Override
    public void i() {

    }

}
