/*
 * Creates the empty LiveData that holds image verification code results, as a zero-argument Kotlin
 * function. The login view model wraps it in a lazy delegate, so it runs once per view model.
 */
package com.torronia.fire.wg1034g;

import androidx.lifecycle.MutableLiveData;

import com.peltarel.fire.sharesystem.model.response.json.body.ImageVerificationCodeBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ImageVerificationCodeFactory extends Lambda<MutableLiveData<ResultBean<ImageVerificationCodeBean>>> implements Function0<MutableLiveData<ResultBean<ImageVerificationCodeBean>>> {
    /**
     * The instance holds no state and can be shared, but each invoke returns a new LiveData, so
     * only the first result taken by the lazy delegate is used.
     */
    public static final ImageVerificationCodeFactory INSTANCE = new ImageVerificationCodeFactory();

    public ImageVerificationCodeFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final MutableLiveData<ResultBean<ImageVerificationCodeBean>> invoke() {
        // Starts with no value until fetchVerificationCode hands it to the repository.
        return new MutableLiveData<>();
    }
}
