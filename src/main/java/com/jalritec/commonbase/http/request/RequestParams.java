package com.jalritec.commonbase.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String parameters of a request. Null values are left out. For a multipart upload, a value that
 * is the path of an existing file is sent as that file.
 */
public class RequestParams {

    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }
}
