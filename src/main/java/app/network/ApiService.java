/*
 * Declares the two backend calls as Retrofit methods, each returning an RxJava Observable of a
 * ResultBean; ApiClient turns this interface into the live service.
 */
package app.network;

import com.peltarel.fire.sharesystem.model.response.json.NewToken;
import com.peltarel.fire.sharesystem.model.response.json.result.ResultBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

/**
 * 总结：
 * 基于Retrofit2接口定义的应用的业务级别网络访问api
 */
public interface ApiService {
    @GET("/cws/user/login")
    @NotNull
    Observable<ResultBean<NewToken>> login(@Query("loginName") @NotNull String loginName, @Query("password") @NotNull String password);

    /**
     * Sends one multipart part, with key and psn carried as URL query parameters rather than as
     * parts.
     */
    @Multipart
    @POST("/cws/proxy/local")
    @NotNull
    Observable<ResultBean<Object>> proxyRequest(@Query("key") @NotNull String key, @Query("psn") @NotNull String psn, @Part @NotNull MultipartBody.Part part);
}
