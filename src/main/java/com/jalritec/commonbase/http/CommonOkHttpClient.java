/*
 * Sends every request through one shared OkHttpClient that keeps cookies in a SimpleCookieJar and
 * rewrites each outgoing request in intercept. The public send methods only enqueue the call, and
 * the reply reaches the DisposeDataHandle on an OkHttp thread. Because CLIENT is static, all
 * callers share one connection pool and one cookie jar.
 */
package com.jalritec.commonbase.http;

import android.text.TextUtils;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.http.cookie.SimpleCookieJar;
import com.jalritec.commonbase.http.listener.DisposeDataHandle;
import com.jalritec.commonbase.util.MmkvUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared client. Every request carries the stored x-* headers; when the system property
 * nine.backend is set (e.g. http://127.0.0.1:8123), its scheme, host and port replace the
 * request's.
 */
public class CommonOkHttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .cookieJar(new SimpleCookieJar())
            .addInterceptor(CommonOkHttpClient::intercept)
            .build();

    /**
     * Runs for every call before it leaves, so a token saved or cleared in MmkvUtils takes effect
     * on the next request without rebuilding the client.
     */
    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (String name : new String[]{CommonContent.X_ACCESS_TOKEN, CommonContent.X_LOGIN_TOKEN,
                CommonContent.X_LATITUDE, CommonContent.X_LONGITUDE}) {
            String value = MmkvUtils.getString(name);
            // MmkvUtils.getString returns an empty string for a missing key, so unset values add
            // no header; header() replaces any header of the same name the request already had.
            if (!TextUtils.isEmpty(value)) {
                builder.header(name, value);
            }
        }
        String backend = System.getProperty("nine.backend");
        if (backend != null) {
            // Only the scheme, host and port are swapped, so the path, query and headers stay as
            // built. HttpUrl.get throws IllegalArgumentException if the property is not a valid
            // http or https URL.
            HttpUrl to = HttpUrl.get(backend);
            builder.url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
        }
        return chain.proceed(builder.build());
    }

    /**
     * The four send methods behave the same: the HTTP method comes from the Request built in
     * CommonRequest, not from which of these is called.
     */
    public static void get(Request request, DisposeDataHandle handle) {
        CLIENT.newCall(request).enqueue(handle);
    }

    public static void post(Request request, DisposeDataHandle handle) {
        CLIENT.newCall(request).enqueue(handle);
    }

    public static void patch(Request request, DisposeDataHandle handle) {
        CLIENT.newCall(request).enqueue(handle);
    }

    public static void delete(Request request, DisposeDataHandle handle) {
        CLIENT.newCall(request).enqueue(handle);
    }
}
