/*
 * Downloads a URL on OkHttp's background threads and writes the body to the file held by the
 * callback. A failed connection, a non-2xx status or a write error all end in onFailure; only a
 * completed copy reaches onResponse.
 */
package com.jalritec.nine.util;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain downloads (voice messages), outside the app's API client.
 */
public class OkhttpUtil {
    /**
     * One client is shared by every download, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Saves the body of url to the callback's file, then reports on the main thread.
     */
    public static void okHttpDownloadFile(String url, CallBackUtil.CallBackFile callBack) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Turns a non-2xx reply into an IOException, so a 404 reaches onFailure as
                    // "HTTP 404" through the catch below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // FileOutputStream replaces any existing file of that name, and the 8 KB
                    // buffer copies the stream in chunks until read returns -1.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(callBack.file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    MAIN.post(() -> callBack.onResponse(callBack.file));
                } catch (IOException e) {
                    MAIN.post(() -> callBack.onFailure(call, e));
                }
            }
        });
    }
}
