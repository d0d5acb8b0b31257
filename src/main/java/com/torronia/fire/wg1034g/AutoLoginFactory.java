/*
 * Creates the empty LiveData that holds login results, as a zero-argument Kotlin function. A lazy
 * delegate in the login view model calls it once and then keeps the object.
 */
package com.torronia.fire.wg1034g;

import androidx.lifecycle.MutableLiveData;

import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AutoLoginFactory extends Lambda<MutableLiveData<ResultBean<DataOfUser>>> implements Function0<MutableLiveData<ResultBean<DataOfUser>>> {
    /**
     * The instance holds no state, and every invoke builds a new LiveData, so callers must keep
     * the result rather than call it again.
     */
    public static final AutoLoginFactory INSTANCE = new AutoLoginFactory();

    public AutoLoginFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final MutableLiveData<ResultBean<DataOfUser>> invoke() {
        return new MutableLiveData<>();
    }
}
