package com.jalritec.commonbase.http.listener;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands a reply to the listener on the main thread: a 2xx reply parsed with Gson into clazz goes to
 * onSuccess; any other reply goes to onError as its body text (the server's error JSON); a failed
 * connection or an unreadable 2xx reply goes to onFailure as the exception.
 */
@SuppressWarnings("unchecked")
public class DisposeDataHandle implements Callback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DisposeDataListener listener;
    private final Class<?> clazz;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.listener = listener;
        this.clazz = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> listener.onFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String body = response.body().string();
            if (response.isSuccessful()) {
                Object result = new Gson().fromJson(body, clazz);
                MAIN.post(() -> listener.onSuccess(result));
            } else {
                MAIN.post(() -> listener.onError(body));
            }
        } catch (IOException | JsonParseException e) {
            MAIN.post(() -> listener.onFailure(e));
        }
    }
}
