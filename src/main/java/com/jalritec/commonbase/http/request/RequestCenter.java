/*
 * Static entry points that turn a URL and its parameters into an OkHttp request through
 * CommonRequest's factory methods. Each one passes that request to CommonOkHttpClient's method for
 * the same verb. Each call also wraps the caller's listener and the target Class in a new
 * DisposeDataHandle, which the client receives along with the request. File upload differs only in
 * using the multipart factory, and it still goes through post.
 */
package com.jalritec.commonbase.http.request;

import com.jalritec.commonbase.http.CommonOkHttpClient;
import com.jalritec.commonbase.http.listener.DisposeDataHandle;
import com.jalritec.commonbase.http.listener.DisposeDataListener;

import java.util.ArrayList;
import java.util.Map;

public class RequestCenter {

    /**
     * 根据参数发送GET请求
     */
    public static void getRequest(String url, RequestParams params,
                                  DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params),
                new DisposeDataHandle(listener, clazz));
    }

    /**
     * 根据参数发送POST请求
     */
    public static void postRequest(String url, RequestParams params,
                                   DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params),
                new DisposeDataHandle(listener, clazz));
    }

    /**
     * 根据参数发送POST请求
     */
    public static void postRequestByObj(String url, Object params,
            DisposeDataListener listener, Class<?> clazz) {
        // Same as postRequest, but it accepts any object as the parameters and leaves
        // CommonRequest's Object overload to build the body.
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params),
                new DisposeDataHandle(listener, clazz));
    }

    /**
     * Takes a list of maps instead of RequestParams; the list goes unchanged to CommonRequest's
     * patch factory.
     */
    public static void patchRequest(String url, ArrayList<Map> paramMaps,
                                   DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.patch(CommonRequest.createPatchRequest(url, paramMaps),
                new DisposeDataHandle(listener, clazz));
    }

    /**
     * 根据参数发送删除请求
     */
    public static void deleteRequest(String url, Map<String, String> paramMap,
                                   DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.delete(CommonRequest.createDeleteRequest(url, paramMap),
                new DisposeDataHandle(listener, clazz));
    }

    /**
     * 上传文件
     */
    public static void postUploadFile(String url, RequestParams params,
                                   DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.post(CommonRequest.createMultiPostRequest(url, params),
                new DisposeDataHandle(listener, clazz));
    }
}
