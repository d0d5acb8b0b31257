/*
 * Logs each request before it is sent and each response with its elapsed time, all under the
 * retrofit tag. intercept calls logRequest, proceeds down the chain, then hands the response to
 * logResponse, whose return value goes back up the chain.
 */
package app.network.retrofit.logging;

import app.ui.binding.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.jetbrains.annotations.NotNull;

/**
 * Logs each request and response. It returns a response rebuilt from the body bytes it read, not
 * the original.
 */
public final class LogInterceptor implements Interceptor {

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        this.logRequest(request);
        // Timing wraps only chain.proceed, so it covers the network and later interceptors, not
        // the logging. If proceed throws, the exception passes up and no response is logged.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long t2 = System.currentTimeMillis();
        Response loggedResponse = this.logResponse(t2 - t1, response);
        return loggedResponse;
    }

    public final void logRequest(Request request) throws IOException {
        Buffer bufferReq = new Buffer();
        String description = "请求行：" + request.method() + ' ' + request.url() + '\n';
        bufferReq.writeUtf8(description);
        bufferReq.writeUtf8("body实体信息：");
        // readUtf8 drains the buffer, so head holds the request line and label, and the later read
        // returns only the body bytes.
        String head = bufferReq.readUtf8();
        Charset charset = Charset.forName("UTF-8");
        RequestBody body = request.body();
        if (body != null) {
            body.writeTo(bufferReq);
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                // The charset stays UTF-8 unless the body's content type names one; with no body
                // the log ends after the label.
                charset = mediaType.charset(charset);
            }
        }
        String desc = head + bufferReq.readString(charset);
        LogUtil.logChunked("retrofit", desc);
    }

    public final Response logResponse(long time, Response response) throws IOException {
        Buffer bufferRsp = new Buffer();
        // time is in milliseconds from intercept, for example t1 = 1000 and t2 = 1250 give 250.
        bufferRsp.writeUtf8("----耗时: " + time + " 毫秒---[" + response.request().url() + "]\n");
        String description = "响应行：" + response.code() + ' ' + response.message() + '\n';
        bufferRsp.writeUtf8(description);

        bufferRsp.writeUtf8("body实体信息：");
        String str;
        byte[] bytes;
        Charset charset = Charset.forName("UTF-8");
        ResponseBody body = response.body();
        if (body != null) {
            // bytes() reads the whole body into memory and can be called only once. That is why
            // the response is rebuilt below.
            bytes = body.bytes();
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                charset = mediaType.charset(charset);
            }
            str = new String(bytes, charset);
            bufferRsp.writeUtf8(str);
        } else {
            // With no body, the rebuilt response carries an empty body.
            str = "";
            bytes = new byte[0];
        }

        String desc = bufferRsp.readUtf8();
        LogUtil.logChunked("retrofit", desc);
        // The rebuilt body keeps the original content type, or none when there was no body, so
        // later readers see the same media type.
        MediaType contentType = body != null ? body.contentType() : null;
        // 响应体已被读取，用读出的内容重建响应
        Response newResponse = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
        return newResponse;
    }


}
