/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable that makes the HTTP call
 * when subscribed. Parameters travel as URL query strings (@Query), form fields (@Field with
 * @FormUrlEncoded) or a converted request body (@Body). Most responses are wrapped in ResultBean
 * or ResultPageBean. checkHrpExist returns WgxxOnline directly. In Retrofit a path starting with
 * "/" resolves from the host root and drops any path in the base URL, while a path without it is
 * appended to the base URL's path, so both forms are used here.
 */
package app.network.api;

import com.peltarel.fire.sharesystem.model.RequestLogin;
import com.peltarel.fire.sharesystem.model.response.json.CheckUpdateBean;
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;
import com.peltarel.fire.sharesystem.model.response.json.NewToken;
import com.peltarel.fire.sharesystem.model.response.json.SystemResourceBean;
import com.peltarel.fire.sharesystem.model.response.json.WgxxOnline;
import com.peltarel.fire.sharesystem.model.response.json.body.DataOfUser;
import com.peltarel.fire.sharesystem.model.response.json.body.ImageVerificationCodeBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultPageBean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiService {

    /**
     * The payload goes in the URL query string, not the request body, even though this is a POST.
     */
    @POST("api/ops/skipFilter/updatePassword")
    @NotNull
    io.reactivex.Observable<ResultBean<Object>> updatePassword(@Query("payload") @NotNull String payload);

    /**
     * Holds the helper Kotlin uses to fill in default arguments for interface methods.
     */
    final class DefaultImpls {
        // Applies the default value of appDevicePsn when bit 0 of the mask is set
        @NotNull
        public static io.reactivex.Observable<ResultBean<Object>> logOut$default(ApiService apiService, String appDevicePsn, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which this helper cannot
            // dispatch, so it throws instead of calling the implementation.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logOut");
            }
            if ((mask & 1) != 0) {
                appDevicePsn = null;
            }
            return apiService.logOut(appDevicePsn);
        }
    }

    @POST("api/ops/user/logout")
    @NotNull
    io.reactivex.Observable<ResultBean<Object>> logOut(@Query("appDevicePsn") @Nullable String appDevicePsn);

    /**
     * The fields are sent as an application/x-www-form-urlencoded body. Retrofit skips a null
     * appDevicePsn field. appLastLoginTime is sent as the decimal text of the long.
     */
    @POST("/api/ops/user/authorize")
    @retrofit2.http.FormUrlEncoded
    @NotNull
    io.reactivex.Observable<ResultBean<DataOfUser>> authorizeUser(@retrofit2.http.Field("appDevicePsn") @Nullable String appDevicePsn, @retrofit2.http.Field("sysType") @NotNull String sysType, @retrofit2.http.Field("appLoginSysType") @NotNull String appLoginSysType, @retrofit2.http.Field("appType") @NotNull String appType, @retrofit2.http.Field("appLastLoginTime") long appLastLoginTime);

    @retrofit2.http.GET("/api/ops/download/latestNew")
    @NotNull
    io.reactivex.Observable<ResultBean<CheckUpdateBean>> checkLatestVersion(@Query("name") @NotNull String name, @Query("fileType") int fileType);

    /**
     * This POST has no body; clientTypeCode is sent only as a query parameter.
     */
    @POST("/api/ops/sms/imageCodeNew")
    @NotNull
    io.reactivex.Observable<ResultBean<ImageVerificationCodeBean>> fetchImageVerificationCode(@Query("clientTypeCode") int clientTypeCode);

    /**
     * RequestLogin is serialized by the converter configured on the Retrofit instance that built
     * this service.
     */
    @POST("/api/security/jwt/loginNew")
    @NotNull
    io.reactivex.Observable<ResultBean<SystemResourceBean>> login(@retrofit2.http.Body @NotNull RequestLogin requestLogin);

    /**
     * pageNumber, pageSize and fireUnitId are always sent. Each nullable filter is left out of the
     * query when null, so passing only the required values lists every facility of the unit.
     */
    @retrofit2.http.GET("api/fireunit/facility/getFacilities")
    @NotNull
    io.reactivex.Observable<ResultPageBean<List<FacilityItemBean>>> getFacilities(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Query("fireUnitId") long fireUnitId, @Query("facilityCode") @Nullable Long facilityCode, @Query("type") @Nullable Long type, @Query("channel") @Nullable Integer channel, @Query("facilitiesTypeCode") @Nullable Long facilitiesTypeCode, @Query("sysType") @Nullable Long sysType, @Query("stat") @Nullable Long stat, @Query("mobileStr") @Nullable String mobileStr, @Query("placeId") @Nullable Long placeId, @Query("module") @Nullable String module, @Query("controllerNo") @Nullable Long controllerNo, @Query("net") @Nullable String net, @Query("valList") @Nullable String valList, @Query("voltage") @Nullable Long voltage, @Query("online") @Nullable Long online);

    /**
     * Both loginName and password are placed in the GET query string.
     */
    @retrofit2.http.GET("api/security/jwt/tokenOnly")
    @NotNull
    io.reactivex.Observable<ResultBean<NewToken>> fetchNewToken(@Query("loginName") @NotNull String loginName, @Query("password") @NotNull String password);

    @retrofit2.http.GET("hrp/exist")
    @NotNull
    io.reactivex.Observable<WgxxOnline> checkHrpExist(@Query("net") @NotNull String net);

}
