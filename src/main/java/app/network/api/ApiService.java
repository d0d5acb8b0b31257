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

import k.b0.o;
import k.b0.t;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiService {

    @o("api/ops/skipFilter/updatePassword")
    @NotNull
    e.a.e_2<ResultBean<Object>> updatePassword(@t("payload") @NotNull String payload);

    final class DefaultImpls {
        // Applies the default value of appDevicePsn when bit 0 of the mask is set
        @NotNull
        public static e.a.e_2<ResultBean<Object>> logOut$default(ApiService apiService, String appDevicePsn, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logOut");
            }
            if ((mask & 1) != 0) {
                appDevicePsn = null;
            }
            return apiService.logOut(appDevicePsn);
        }
    }

    @o("api/ops/user/logout")
    @NotNull
    e.a.e_2<ResultBean<Object>> logOut(@t("appDevicePsn") @Nullable String appDevicePsn);

    @o("/api/ops/user/authorize")
    @k.b0.e_2
    @NotNull
    e.a.e_2<ResultBean<DataOfUser>> authorizeUser(@k.b0.c_2("appDevicePsn") @Nullable String appDevicePsn, @k.b0.c_2("sysType") @NotNull String sysType, @k.b0.c_2("appLoginSysType") @NotNull String appLoginSysType, @k.b0.c_2("appType") @NotNull String appType, @k.b0.c_2("appLastLoginTime") long appLastLoginTime);

    @k.b0.f_2("/api/ops/download/latestNew")
    @NotNull
    e.a.e_2<ResultBean<CheckUpdateBean>> checkLatestVersion(@t("name") @NotNull String name, @t("fileType") int fileType);

    @o("/api/ops/sms/imageCodeNew")
    @NotNull
    e.a.e_2<ResultBean<ImageVerificationCodeBean>> fetchImageVerificationCode(@t("clientTypeCode") int clientTypeCode);

    @o("/api/security/jwt/loginNew")
    @NotNull
    e.a.e_2<ResultBean<SystemResourceBean>> login(@k.b0.a @NotNull RequestLogin requestLogin);

    @k.b0.f_2("api/fireunit/facility/getFacilities")
    @NotNull
    e.a.e_2<ResultPageBean<List<FacilityItemBean>>> getFacilities(@t("pageNumber") int pageNumber, @t("pageSize") int pageSize, @t("fireUnitId") long fireUnitId, @t("facilityCode") @Nullable Long facilityCode, @t("type") @Nullable Long type, @t("channel") @Nullable Integer channel, @t("facilitiesTypeCode") @Nullable Long facilitiesTypeCode, @t("sysType") @Nullable Long sysType, @t("stat") @Nullable Long stat, @t("mobileStr") @Nullable String mobileStr, @t("placeId") @Nullable Long placeId, @t("module") @Nullable String module, @t("controllerNo") @Nullable Long controllerNo, @t("net") @Nullable String net, @t("valList") @Nullable String valList, @t("voltage") @Nullable Long voltage, @t("online") @Nullable Long online);

    @k.b0.f_2("api/security/jwt/tokenOnly")
    @NotNull
    e.a.e_2<ResultBean<NewToken>> fetchNewToken(@t("loginName") @NotNull String loginName, @t("password") @NotNull String password);

    @k.b0.f_2("hrp/exist")
    @NotNull
    e.a.e_2<WgxxOnline> checkHrpExist(@t("net") @NotNull String net);

}
