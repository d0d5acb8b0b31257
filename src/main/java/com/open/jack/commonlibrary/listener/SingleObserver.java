/*
 * Abstract lifecycle Observer whose equals returns true for any argument, null included.
 */
package com.open.jack.commonlibrary.listener;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public abstract class SingleObserver<T> implements Observer<T> {

    @Override
    public boolean equals(@Nullable Object o) {
        return true;
    }
}
