/*
 * LiveData observer that passes each changed value to the Kotlin Function1 given at construction;
 * the Intrinsics check rejects a null function.
 */
package app.livedata;


import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver2 implements Observer {
    public final Function1 function;

    public FunctionObserver2(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object p1) {
        this.function.invoke(p1);
    }
}
