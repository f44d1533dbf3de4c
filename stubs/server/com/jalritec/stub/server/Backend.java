// Stand-in for the app's backend server: an HTTP server on 127.0.0.1 for the app's /api and /v2 requests, its MQTT responder and the pushes it sends through JPush.
package com.jalritec.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Requests carry the caller's access token in the x-access-token header; a request without one is
 * answered 401 with message TOKEN_EMPTY, one with an unknown token 401 with TOKEN_ERROR. Refusals
 * are non-2xx replies with the body {"code":c,"message":m,"error":{"code":c,"message":m}}.
 */
public class Backend {
    interface H { Object run(Req r) throws Exception; }

    private static class Route { String method; String[] parts; boolean open; H h; }

    /** One request: query, form and multipart fields in q, the JSON body, the path's * arguments, the caller. */
    static class Req {
        final Map<String, String> q = new HashMap<>();
        final List<String> a = new ArrayList<>();
        JsonElement json;
        Headers headers;
        Store.U u;
        byte[] file;
        String fileName = "";
        String q(String k) { return q.getOrDefault(k, ""); }
        String a(int i) { return a.get(i); }
        JsonObject body() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
    }

    final Store s = new Store();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private MqttClient mqtt;

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.load(url());
        http.createContext("/", this::handle);
        http.createContext("/im/", new ImRelay(t -> { synchronized (s) { Store.U u = s.byIm.get(t); return u == null ? null : u.id; } }));
        Account.routes(this);
        Social.routes(this);
        Content.routes(this);
        http.start();
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        try {
            if (mqtt != null) { mqtt.disconnectForcibly(1000); mqtt.close(); }
        } catch (MqttException ignored) {
        }
        http.stop(0);
    }

    /** Usage: Backend [port (8090)] [MQTT broker URL, e.g. tcp://127.0.0.1:1883]. */
    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        if (args.length > 1) b.startMqtt(args[1]);
        System.out.println(b.url());
    }

    // ---- test hooks: the SMS service and the operator ----

    /** The last SMS code sent to this phone number, or null. */
    public String smsCode(String phone) { synchronized (s) { return s.codes.get(phone); } }

    /** The reason code and reason given when this phone's account was deleted, or null. */
    public String deletionReason(String phone) { synchronized (s) { return s.deleted.get(phone); } }

    /** Marks an order paid (the payment provider's notice); its goods are granted now. */
    public void markPaid(String orderId) { synchronized (s) { Account.paid(s, orderId); } }

    /** The operator's switch that asks new users for an invite code or the entry quiz. */
    public void needNewSignUp(boolean on) { synchronized (s) { s.cat.getAsJsonObject("settings").addProperty("needNewSignUp", String.valueOf(on)); } }

    /** The operator's review of a signed-up user's photos: fully_verified or verification_rejected. */
    public void review(String phone, boolean approved) {
        synchronized (s) { s.byPhone.get(phone).review = approved ? "fully_verified" : "verification_rejected"; }
    }

    // ---- routing ----

    void on(String spec, H h) { add(spec, h, false); }

    void open(String spec, H h) { add(spec, h, true); }

    private void add(String spec, H h, boolean open) {
        Route r = new Route();
        String[] m = spec.split(" ", 2);
        r.method = m[0];
        r.parts = m[1].split("/");
        r.open = open;
        r.h = h;
        routes.add(r);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            synchronized (s) { out = dispatch(ex); }
        } catch (Store.Fail f) {
            status = f.status;
            out = Store.o("code", f.code, "message", f.getMessage(), "error", Store.o("code", f.code, "message", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Store.o("code", 500, "message", String.valueOf(e), "error", Store.o("code", 500, "message", String.valueOf(e)));
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof byte[]) {
            body = (byte[]) out;
            type = "application/octet-stream";
        } else if (out instanceof String) {
            body = ((String) out).getBytes(UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = Store.GSON.toJson(Store.j(out)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.headers = ex.getRequestHeaders();
        parse(ex.getRequestURI().getRawQuery(), r.q);
        String[] parts = ex.getRequestURI().getRawPath().split("/");
        Route route = null;
        for (Route x : routes) {
            boolean rest = x.parts[x.parts.length - 1].equals("**"); // the rest of the path and the query, as one argument
            if (!x.method.equals(ex.getRequestMethod()) || (rest ? parts.length < x.parts.length : x.parts.length != parts.length)) continue;
            List<String> args = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < x.parts.length && ok; i++) {
                if (x.parts[i].equals("**")) args.add(URLDecoder.decode(String.join("/", java.util.Arrays.copyOfRange(parts, i, parts.length))
                        + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()), UTF_8));
                else if (x.parts[i].equals("*")) args.add(URLDecoder.decode(parts[i], UTF_8));
                else ok = x.parts[i].equals(parts[i]);
            }
            if (ok) {
                route = x;
                r.a.addAll(args);
                break;
            }
        }
        if (route == null) throw new Store.Fail(404, 404, "no such endpoint");
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(r.headers.getFirst("Content-Type"));
        if (ct.startsWith("application/json") && body.length > 0) r.json = JsonParser.parseString(new String(body, UTF_8));
        else if (ct.startsWith("application/x-www-form-urlencoded")) parse(new String(body, UTF_8), r.q);
        else if (ct.startsWith("multipart/form-data")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9), r);
        if (!route.open) {
            String token = r.headers.getFirst("x-access-token");
            if (token == null || token.isEmpty()) throw new Store.Fail(401, 401, "TOKEN_EMPTY");
            r.u = s.byToken.get(token);
            if (r.u == null) throw new Store.Fail(401, 401, "TOKEN_ERROR");
            r.u.lastSeen = Store.now();
            try {
                double lat = Double.parseDouble(r.headers.getFirst("x-latitude")), lng = Double.parseDouble(r.headers.getFirst("x-longitude"));
                if (lat != 1 || lng != 1) { r.u.lat = lat; r.u.lng = lng; } // "1","1": the app's value for a denied location
            } catch (NullPointerException | NumberFormatException ignored) {
            }
        }
        return route.h.run(r);
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                r.file = value.getBytes(ISO_8859_1);
                r.fileName = file.group(1);
            } else {
                r.q.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    // ---- MQTT: answers app/{uid}/up on app/{uid}/down ----

    public void startMqtt(String brokerUrl) {
        try {
            mqtt = new MqttClient(brokerUrl, "backend-" + Store.uid(), new MemoryPersistence());
            mqtt.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    String uid = topic.split("/")[1];
                    try {
                        JsonObject in = JsonParser.parseString(new String(message.getPayload(), UTF_8)).getAsJsonObject();
                        JsonObject reply;
                        synchronized (s) { reply = Social.mqtt(s, uid, Store.str(in, "type"), in.getAsJsonObject("data")); }
                        if (reply != null) push(uid, reply);
                    } catch (RuntimeException e) { // a bad message must not end the subscription
                        e.printStackTrace();
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            mqtt.connect(options);
            mqtt.subscribe("app/+/up", 0);
        } catch (MqttException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends msg to the user on app/{uid}/down when the responder runs. */
    void push(String uid, JsonObject msg) { publish("app/" + uid + "/down", msg); }

    /**
     * The push service: a push from the user from to the install whose registration id to's app sent as
     * deviceToken, on jpush/{id}; a notification (the alert after from's name) or, with no alert, a message.
     */
    void jpush(Store.U to, Store.U from, String page, String data, String alert) {
        String id = Store.str(to.p, "deviceToken");
        if (!id.isEmpty()) publish("jpush/" + id, Store.o("alert", alert == null ? null : Store.str(from.p, "nickName") + alert,
                "extras", Store.o("page", page, "userId", from.id, "data", data)));
    }

    private void publish(String topic, JsonObject msg) {
        if (mqtt == null || !mqtt.isConnected()) return;
        try {
            mqtt.publish(topic, new MqttMessage(Store.GSON.toJson(msg).getBytes(UTF_8)));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
