/*
 * Keeps two LiveData objects, one for login results and one for image verification codes. Both
 * requests are forwarded to LoginRepository, together with the matching LiveData as the place for
 * the answer. Each LiveData is built on first access by its lazy delegate and then reused.
 * Observers from the getters and later repository calls therefore always share the same object.
 */
package com.torronia.fire.wg1034g;

import androidx.lifecycle.MutableLiveData;

import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.sharesystem.model.response.json.body.ImageVerificationCodeBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.open.jack.baselibrary.CommonViewModel;

import app.login.LoginRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Wg1034gLoginViewModel extends CommonViewModel {
    @NotNull
    private final Lazy autoLoginDelegate = LazyKt.lazy(AutoLoginFactory.INSTANCE);
    @NotNull
    private final Lazy imageVerificationCodeDelegate = LazyKt.lazy(ImageVerificationCodeFactory.INSTANCE);


    public final void autoLogin(@NotNull String loginName, @NotNull String loginPwd, @NotNull String checkCode, @Nullable String verifyNumber, @NotNull String loginSys, @Nullable String authCode) {
        // The four required arguments throw on null before anything is sent. verifyNumber and
        // authCode may be null and are passed on unchanged.
        Intrinsics.checkNotNullParameter(loginName, "loginName");
        Intrinsics.checkNotNullParameter(loginPwd, "loginPwd");
        Intrinsics.checkNotNullParameter(checkCode, "checkCode");
        Intrinsics.checkNotNullParameter(loginSys, "loginSys");
        LoginRepository loginRepository = LoginRepository.INSTANCE;
        // Nothing is returned. The login LiveData goes to the repository so that its result
        // reaches observers of getAutoLogin.
        loginRepository.login(loginName, loginPwd, checkCode, verifyNumber, loginSys, authCode, getAutoLogin());
    }

    @NotNull
    public final MutableLiveData<ResultBean<DataOfUser>> getAutoLogin() {
        // The cast is unchecked, and it relies on AutoLoginFactory being the only source of the
        // value.
        return (MutableLiveData) autoLoginDelegate.getValue();
    }

    @NotNull
    public final MutableLiveData<ResultBean<ImageVerificationCodeBean>> getImageVerificationCode() {
        return (MutableLiveData) imageVerificationCodeDelegate.getValue();
    }

    public final void fetchVerificationCode() {
        LoginRepository loginRepository = LoginRepository.INSTANCE;
        // Each call reuses the same LiveData, so a new code replaces the earlier one for existing
        // observers.
        loginRepository.fetchVerificationCode(getImageVerificationCode());
    }
}
