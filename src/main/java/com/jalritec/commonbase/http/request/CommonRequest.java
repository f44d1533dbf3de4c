/*
 * Turns a URL and its parameters into OkHttp requests for CommonOkHttpClient. RequestParams become
 * query parameters, form fields or multipart parts, and any other object is serialized with Gson
 * into a UTF-8 JSON body. Each method returns a ready Request without sending it.
 */
package com.jalritec.commonbase.http.request;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the requests RequestCenter sends: GET with query parameters, POST of a form or of an
 * object as JSON, PATCH and DELETE with a JSON body, and multipart upload.
 */
public class CommonRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Request createGetRequest(String url, RequestParams params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. addQueryParameter
        // percent-encodes each pair, and the pairs keep RequestParams' insertion order.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(urlBuilder.build()).get().build();
    }

    public static Request createPostRequest(String url, RequestParams params) {
        // With null params the form body is empty, so the POST still carries a body.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /**
     * Gson serializes the whole object, so a null params gives the JSON text null.
     */
    public static Request createPostRequest(String url, Object params) {
        return new Request.Builder().url(url).post(json(params)).build();
    }

    public static Request createPatchRequest(String url, ArrayList<Map> paramMaps) {
        return new Request.Builder().url(url).patch(json(paramMaps)).build();
    }

    public static Request createDeleteRequest(String url, Map<String, String> paramMap) {
        return new Request.Builder().url(url).delete(json(paramMap)).build();
    }

    /**
     * params must not be null here. A value that names an existing regular file becomes a file
     * part under that file's name; any other value, including a path that does not exist, is sent
     * as plain text.
     */
    public static Request createMultiPostRequest(String url, RequestParams params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            File file = new File(entry.getValue());
            if (file.isFile()) {
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            } else {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    private static RequestBody json(Object params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
