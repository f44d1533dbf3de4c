package com.jalritec.nine;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.MmkvUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A person at the backend stand-in, signed up and acting through its HTTP API as their own app would. */
public final class Api {
    private static final MediaType JSON = MediaType.parse("application/json");
    public final String phone;
    public final String id;
    public final String token;
    public final String imToken;

    private Api(String phone, JsonObject bound) {
        this.phone = phone;
        id = bound.get("id").getAsString();
        token = bound.get("accessToken").getAsString();
        imToken = bound.get("imToken").getAsString();
    }

    /** Signs in with the SMS code (authorize, then bind): a new user with an empty profile. */
    public static Api newUser(String phone) {
        String login = send(new Request.Builder().post(RequestBody.create(JSON, "{\"loginPayload\":{\"phone\":\"" + phone
                + "\",\"prefix\":\"86\"},\"providers\":\"mobile\"}")), "/api/user/authorize", null).getAsJsonObject().get("loginToken").getAsString();
        FormBody bind = new FormBody.Builder().add("prefix", "86").add("phone", phone).add("code", AppRun.backend().smsCode(phone)).build();
        return new Api(phone, send(new Request.Builder().header(CommonContent.X_LOGIN_TOKEN, login).post(bind), "/api/user/bind", null).getAsJsonObject());
    }

    /** A user with a name, photos and a real picture, approved by the operator: fully verified. */
    public static Api complete(String phone, String name) {
        Api user = newUser(phone);
        user.call("PATCH", "/api/user/preference", "[{\"key\":\"nickName\",\"answer\":\"" + name
                + "\"},{\"key\":\"albumPictures\",\"answer\":[\"a\",\"b\"]},{\"key\":\"realPicture\",\"answer\":\"r\"}]");
        AppRun.backend().review(phone, true);
        return user;
    }

    /** Stores this user's tokens where the app keeps them after sign-in, so the app runs as this user. */
    public Api signInHere() {
        MmkvUtils.put(CommonContent.X_ACCESS_TOKEN, token);
        MmkvUtils.put(CommonContent.IM_TOKEN, imToken);
        MmkvUtils.put(CommonContent.USER_ID, id);
        MmkvUtils.put("isFirstPrivacy", "isFirstPrivacy");
        MmkvUtils.put("isFirst", "1");
        return this;
    }

    /** A friend request from this user, accepted by the other. */
    public void befriend(Api other) {
        call("POST", "/api/chat/friends/" + other.id + "/daily9", "{}");
        other.call("POST", "/api/chat/friends/" + id + "/accept", "{}");
    }

    /** Calls the API as this user; returns the reply's data (fails on a non-2xx reply). */
    public JsonElement call(String method, String path, String json) {
        RequestBody body = method.equals("GET") ? null : RequestBody.create(JSON, json);
        return send(new Request.Builder().method(method, body), path, token);
    }

    /** Posts a form (name, value, ...) as this user, as the app's RequestParams requests do; returns the reply's data. */
    public JsonElement form(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return send(new Request.Builder().post(form.build()), path, token);
    }

    private static JsonElement send(Request.Builder request, String path, String token) {
        if (token != null) {
            request.header(CommonContent.X_ACCESS_TOKEN, token);
        }
        try (Response response = new OkHttpClient().newCall(request.url(AppRun.backend().url() + path).build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new AssertionError(path + " -> " + response.code() + " " + text);
            }
            return JsonParser.parseString(text).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
