/*
 * Runs the login network calls and reports each outcome through a MutableLiveData the caller
 * supplies. Each request is wrapped by TokenRefreshExtKt.refreshTokenBean. It runs on an IO
 * thread, may be retried once after a token refresh, and delivers callbacks on the main thread.
 * Login is a two-step chain: the credential request, then, only after it succeeds, an
 * authorization request whose result is what the caller sees. Session data is written to
 * SessionManager along the way, and a transport error is reported by posting null.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import com.peltarel.fire.sharesystem.model.RequestLogin;
import com.peltarel.fire.sharesystem.model.response.json.SystemResourceBean;
import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.sharesystem.model.response.json.body.ImageVerificationCodeBean;
import com.peltarel.fire.sharesystem.model.response.json.result.BaseObserver;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import app.export.AesEncryptor;

import app.network.api.ApiClient;

import app.storage.SessionManager;

import com.blankj.utilcode.util.TimeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用于封装网络请求及其结果返回
 */
public final class LoginRepository {
    @NotNull
    public static final LoginRepository INSTANCE = new LoginRepository();

    /**
     * Posts the captcha reply unchanged, or null on error; callers must treat a null value as a
     * failed request.
     */
    public final void fetchVerificationCode(@NotNull MutableLiveData<ResultBean<ImageVerificationCodeBean>> result) {
        TokenRefreshExtKt.refreshTokenBean(ApiClient.INSTANCE.getApiService().fetchImageVerificationCode(5))
                .subscribe(new CaptchaObserver(result));
    }

    public static final class CaptchaObserver extends BaseObserver<ImageVerificationCodeBean> {
        private final MutableLiveData<ResultBean<ImageVerificationCodeBean>> result;

        CaptchaObserver(MutableLiveData<ResultBean<ImageVerificationCodeBean>> $result) {
            this.result = $result;
        }

        @Override
        public void onResponse(@Nullable ImageVerificationCodeBean param, @NotNull ResultBean<ImageVerificationCodeBean> t) {
            super.onResponse(param, t);
            this.result.postValue(t);
        }

        @Override
        public void onError(@NotNull Throwable e) {
            super.onError(e);
            this.result.postValue(null);
        }
    }

    public final void login(
            @NotNull String loginName,
            @NotNull String password,
            @Nullable String requestId,
            @Nullable String deviceId,
            @NotNull String appSys,
            @Nullable String verifyCode,
            @NotNull MutableLiveData<ResultBean<DataOfUser>> result
    ) {
        // Seconds since the epoch, taken once here and reused for the authorization call and the
        // saved session, e.g. 12,345,678 ms becomes 12,345 s.
        long timestamp = TimeUtils.getNowMills() / 1000L;
        // The request sent to the server carries the AES-encrypted password in its second field
        // and the plain password in its fifth.
        RequestLogin loginData = new RequestLogin(loginName,
                AesEncryptor.INSTANCE.encrypt(password), requestId, deviceId, password, appSys);
        // A second copy with the plain password in both places; this one, not the sent one, is
        // what gets saved on success.
        RequestLogin rawLoginData = new RequestLogin(loginName, password, requestId, deviceId, password, appSys);

        TokenRefreshExtKt.refreshTokenBean(ApiClient.INSTANCE.getApiService().login(loginData))
                .subscribe(
                        new LoginResponseObserver(rawLoginData, verifyCode, appSys, timestamp, result)
                );
    }

    private static final class LoginResponseObserver extends BaseObserver<SystemResourceBean> {
        private final RequestLogin login;
        private final String verifyCode;
        private final String appSys;
        private final long timestamp;
        private final MutableLiveData<ResultBean<DataOfUser>> result;

        LoginResponseObserver(RequestLogin login,
                              String verifyCode,
                              String appSys,
                              long timeStamp,
                              MutableLiveData<ResultBean<DataOfUser>> result) {
            this.login = login;
            this.verifyCode = verifyCode;
            this.appSys = appSys;
            this.timestamp = timeStamp;
            this.result = result;
        }

        @Override
        public void onResponse(@Nullable SystemResourceBean param, @NotNull ResultBean<SystemResourceBean> t) {
            super.onResponse(param, t);
            // Only a successful credential reply starts the authorization step; the session is
            // stored before that step is requested.
            if (t.isSuccess()) {
                SessionManager.Companion.getInstance().saveLogin(this.login);
                SessionManager.Companion.getInstance().setSystemResource(t.getData());
                String code = this.verifyCode;
                String apSy = this.appSys;
                long time = this.timestamp;

                // appSys is passed for two parameters and the platform is fixed to android; the
                // timestamp is the one taken when login started.
                TokenRefreshExtKt.refreshTokenBean(ApiClient.INSTANCE.getApiService().authorizeUser(code, apSy, apSy, "android", time))
                        .subscribe(
                                new LoginUserObserver(this.result, this.appSys, this.timestamp)
                        );
            } else {
                // On a rejected login, the code and message are copied into a fresh result with no
                // data, so the caller sees the failure and the second step never runs.
                this.result.postValue(new ResultBean<>(t.getCode(), t.getMessage(), null, 4, null));
            }
        }

        @Override
        public void onError(@NotNull Throwable e) {
            super.onError(e);
            // Network failure of the first step ends the chain with null.
            this.result.postValue(null);
        }

        private static final class LoginUserObserver extends BaseObserver<DataOfUser> {
            private final MutableLiveData<ResultBean<DataOfUser>> result;
            private final String appSys;
            private final long timestamp;

            LoginUserObserver(MutableLiveData<ResultBean<DataOfUser>> $result, String appSys, long timestamp) {
                this.result = $result;
                this.appSys = appSys;
                this.timestamp = timestamp;
            }

            @Override
            public void onResponse(@Nullable DataOfUser param, @NotNull ResultBean<DataOfUser> t) {
                super.onResponse(param, t);
                // postValue delivers on a later main-thread pass, so the session save below
                // finishes before LiveData observers receive this result.
                this.result.postValue(t);
                if (t.isSuccess()) {
                    SessionManager.Companion.getInstance().saveSystemLogin(this.appSys, t.getData(), this.timestamp);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                this.result.postValue(null);
            }
        }
    }
}
