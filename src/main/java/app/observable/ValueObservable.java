/*
 * Base for sources whose j registers an observer through subscribeObserver and then immediately
 * pushes currentValue to it with onNext, so every subscriber starts from the present value.
 */
package app.observable;

import e.a.p.b.b_2;
import e.a.p.b.d_2;

import org.jetbrains.annotations.NotNull;

public abstract class ValueObservable<T> extends b_2<T> {

    @Override public void j(@NotNull d_2<? super T> observer) {
        // Register the observer first, then emit the current value
        subscribeObserver(observer);
        T current = currentValue();
        observer.onNext(current);
    }

    public abstract void subscribeObserver(@NotNull d_2<? super T> observer);

    public abstract T currentValue();
}
