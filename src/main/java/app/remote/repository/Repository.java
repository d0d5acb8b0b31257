/*
 * Sends the app's remote requests and hands each outcome to a MutableLiveData that the caller
 * supplies, through one shared instance built on first use. Each method builds an RxJava call on
 * one of two service clients, subscribes, and posts the server's ResultBean or ResultPageBean from
 * an observer callback. Most methods also post null when the call fails, so observers must read
 * null as failure. Upload and login pick their schedulers directly, while the other calls are
 * passed through refreshTokenBean or refreshTokenPage before subscribing.
 */
package app.remote.repository;

import androidx.lifecycle.MutableLiveData;

import app.config2.Config;
import app.export.AesEncryptor;
import app.login.TokenRefreshExtKt;
import app.network.ApiClient;
import app.network.ApiService;

import com.peltarel.fire.sharesystem.model.request.body.ChangePasswordBean;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.NewToken;
import com.peltarel.fire.sharesystem.model.response.json.result.BaseObserver;
import com.peltarel.fire.sharesystem.model.response.json.result.BasePageObserver;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultPageBean;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Repository {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Lazy<Repository> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Repository getInstance() {
            return instance.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Zero-argument initializer handed to the lazy holder; its only job is to construct the
     * Repository.
     */
    public static final class RepositoryFactory extends Lambda<Repository> implements Function0<Repository> {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        public RepositoryFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final Repository invoke() {
            return new Repository();
        }
    }

    /**
     * Sends the file with key and psn to proxyRequest and posts the ResultBean on success or null
     * on failure; postValue is used because it is safe to call off the main thread.
     */
    public final void uploadFile(@NotNull File file, @NotNull final String key, @NotNull final String psn, @NotNull final MutableLiveData<ResultBean<Object>> result) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and keeps the file's own name, so report.pdf is uploaded
        // with filename report.pdf.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ApiService apiService = ApiClient.INSTANCE.getService();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn moves the callbacks to the main thread; super runs before posting so
        // BaseObserver's own handling comes first.
        apiService.proxyRequest(key, psn, body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                result.postValue(null);
            }

            @Override
            public void onResponse(@Nullable Object obj, @NotNull ResultBean<Object> t) {
                super.onResponse(obj, t);
                result.postValue(t);
            }
        });
    }

    /**
     * Sends name and password unchanged and posts the whole ResultBean carrying a NewToken, or
     * null if the call fails.
     */
    public final void login(@NotNull String loginName, @NotNull String password, @NotNull final MutableLiveData<ResultBean<NewToken>> result) {
        ApiClient.INSTANCE.getService().login(loginName, password).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver<NewToken>() {
            @Override
            public void onResponse(@Nullable NewToken newToken, @NotNull ResultBean<NewToken> t) {
                super.onResponse(newToken, t);
                result.postValue(t);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                result.postValue(null);
            }
        });
    }

    /**
     * Serialises the bean to JSON, encrypts that text with AesEncryptor, and sends only the
     * encrypted string; the outcome, or null on failure, goes to changePwd.
     */
    public final void changePassword(@NotNull ChangePasswordBean requestBody, @NotNull final MutableLiveData<ResultBean<Object>> changePwd) {
        String json = GsonUtils.toJson(requestBody);
        AesEncryptor aesEncryptor = AesEncryptor.INSTANCE;
        String encrypt = aesEncryptor.encrypt(json);
        app.network.api.ApiService apiService = app.network.api.ApiClient.INSTANCE.getApiService();

        // No schedulers are set here, so the threads used depend on refreshTokenBean and the
        // service.
        TokenRefreshExtKt.refreshTokenBean(apiService.updatePassword(encrypt)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                changePwd.postValue(null);
            }

            @Override
            public void onResponse(@Nullable Object obj, @NotNull ResultBean<Object> t) {
                super.onResponse(obj, t);
                changePwd.postValue(t);
            }
        });
    }

    /**
     * The page size always comes from Config's page size. Only onResponse is overridden, so this
     * method itself posts nothing on error.
     */
    public final void queryFacilities(int type, long start, long end, int status, @Nullable Long areaId, @Nullable String name,
                                      @Nullable Long possessId, @Nullable Long managerId, @Nullable Long operationId,
                                      @Nullable String facilityName, @Nullable Long merchantId, @Nullable String ownerName,
                                      @Nullable String facilityAddress, @Nullable Long deviceTypeId, @Nullable Long deviceMerchantId,
                                      @NotNull final MutableLiveData<ResultPageBean<List<FacilityItemBean>>> result) {
        app.network.api.ApiService apiService = app.network.api.ApiClient.INSTANCE.getApiService();

        // Each response replaces the value in result rather than being appended, and the nullable
        // filters go to the service unchanged.
        TokenRefreshExtKt.refreshTokenPage(apiService.getFacilities(type, Config.Companion.getPageSize(), start, end, end, status,
                possessId, managerId, areaId, name, operationId, facilityName, merchantId, ownerName, facilityAddress, deviceTypeId, deviceMerchantId)).subscribe(new BasePageObserver<List<FacilityItemBean>>() {
            @Override
            public void onResponse(@Nullable List<FacilityItemBean> list, @NotNull ResultPageBean<List<FacilityItemBean>> t) {
                super.onResponse(list, t);
                result.postValue(t);
            }
        });
    }

    /**
     * Sends the logOut request through refreshTokenBean and posts its ResultBean, or null on
     * failure, into result.
     */
    public final void fetchData(@NotNull final MutableLiveData<ResultBean<Object>> result) {
        app.network.api.ApiService apiService = app.network.api.ApiClient.INSTANCE.getApiService();
        // Calls the service method with its default argument.
        TokenRefreshExtKt.refreshTokenBean(app.network.api.ApiService.DefaultImpls.logOut$default(apiService, null, 1, null)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                result.postValue(null);
            }

            @Override
            public void onResponse(@Nullable Object obj, @NotNull ResultBean<Object> t) {
                super.onResponse(obj, t);
                result.postValue(t);
            }
        });
    }
}
