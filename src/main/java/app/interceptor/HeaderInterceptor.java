/*
 * An OkHttp interceptor that rebuilds GET, POST, DELETE and PUT requests with two added headers
 * before passing them down the chain. Requests with any other method go on unchanged.
 * addCommonHeaders reads a saved user token from shared preferences. It builds a User-Agent from
 * the app version, device build fields and a device id. GET requests are also rebuilt with method
 * GET and their own URL.
 */
package app.interceptor;

import app.compose.ComposeHelpers;

import kotlin.text.StringsKt;

import app.util.AppInfo;

import android.content.SharedPreferences;
import android.os.Build;


import com.welderex.playlet.common.base.BaseApplication;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import device.DeviceIdUtils;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    /**
     * addHeader appends rather than replaces, so a token or User-Agent already on the request
     * stays alongside the new value.
     */
    public static Request.Builder addCommonHeaders(Request originalRequest) {
        Request.Builder builder = originalRequest.newBuilder();
        BaseApplication.Companion applicationInstance = BaseApplication.Companion;
        String str = "";
        SharedPreferences sp = ComposeHelpers.getSharedPreferences(applicationInstance, "config_sp_name", 0);
        String userToken = sp == null ? null : sp.getString("user_token", "");
        // The token is read once to test it and, when non-empty, read again for the header. With
        // no preferences or an empty token, the header value stays an empty string.
        if (userToken != null && userToken.length() != 0) {
            SharedPreferences sp2 = ComposeHelpers.getSharedPreferences(applicationInstance, "config_sp_name", 0);
            str = sp2 != null ? sp2.getString("user_token", "") : null;
        }
        Request.Builder requestBuilder = builder.addHeader("token", String.valueOf(str));
        String appVersion = AppInfo.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersion, "getAppVersionName(...)");
        String BRAND = Build.BRAND;
        String MODEL = Build.MODEL;
        String RELEASE = Build.VERSION.RELEASE;
        int SDK_INT = Build.VERSION.SDK_INT;
        // A null device id becomes empty, so the User-Agent then ends in a trailing space.
        String uniqueDeviceId = DeviceIdUtils.getDeviceId(BaseApplication.getContext());
        if (uniqueDeviceId == null) {
            uniqueDeviceId = "";
        }
        // For example, version 1.2, brand B, model M, release 13, SDK 33 and id X give '1.2
        // Android B/M Android13 SDK33 X'. Release and SDK follow their labels with no space.
        StringBuilder sb = new StringBuilder().append(appVersion).append(" Android ").append(BRAND).append("/");
        sb.append(MODEL);
        sb.append(" Android");
        sb.append(RELEASE);
        sb.append(" SDK");
        sb.append(SDK_INT);
        sb.append(" ");
        sb.append(uniqueDeviceId);
        requestBuilder.addHeader("User-Agent", sb.toString());
        return requestBuilder;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        boolean isGet = Intrinsics.areEqual(originalRequest.method(), "GET");
        if (isGet) {
            // The builder is rebuilt from the request's own URL and never changed, so the GET
            // request keeps its URL and query.
            HttpUrl.Builder builder = originalRequest.url().newBuilder();
            String query = builder.build().query();
            List<String> pairs = null;
            if (query != null) {
                pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
            }
            // Query parameters are parsed into this map but not used further
            Map<String, String> params = new LinkedHashMap<>();
            if (pairs != null) {
                for (String pair : pairs) {
                    List<String> keyValue = StringsKt.split(pair, new String[]{"="}, false, 0);
                    params.put(keyValue.get(0), keyValue.size() > 1 ? keyValue.get(1) : "");
                }
            }
            Request.Builder addHeader = addCommonHeaders(originalRequest);
            // get() sets the method to GET with no body, and url() sets the URL from the unchanged
            // builder.
            Request realRequest = addHeader.get().url(builder.build()).build();
            return chain.proceed(realRequest);
        } else {
            // POST, DELETE and PUT keep their method and body and only gain the headers. Any other
            // method reaches chain.proceed as received.
            boolean isPost = Intrinsics.areEqual(originalRequest.method(), "POST");
            if (isPost) {
                Request.Builder addCommonRequest = addCommonHeaders(originalRequest);
                Request realRequest2 = addCommonRequest.build();
                originalRequest = realRequest2;
            } else {
                boolean isDelete = Intrinsics.areEqual(originalRequest.method(), "DELETE");
                if (isDelete) {
                    Request.Builder addCommonRequest2 = addCommonHeaders(originalRequest);
                    Request realRequest3 = addCommonRequest2.build();
                    originalRequest = realRequest3;
                } else {
                    boolean isPut = Intrinsics.areEqual(originalRequest.method(), "PUT");
                    if (isPut) {
                        Request.Builder addCommonRequest3 = addCommonHeaders(originalRequest);
                        Request realRequest4 = addCommonRequest3.build();
                        originalRequest = realRequest4;
                    }
                }
            }
            return chain.proceed(originalRequest);
        }
    }
}
