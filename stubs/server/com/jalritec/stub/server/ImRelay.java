// Stand-in for the Rong Cloud IM server (com.jalritec.stub.server): relays chat messages and their media files between the app's IM clients.
package com.jalritec.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/*
 * Mounted under "/im/" by the backend stand-in. JSON bodies; s is a session from /im/connect.
 *   POST /im/connect  {"token": t}        -> {"userId": u, "session": s}, or 401 for an unknown token.
 *                                           A user's new session supersedes the older one.
 *   POST /im/send?session=s  {"to": u, ...message fields}
 *                                         -> {}; the message, with "from" set to the sender, waits for u.
 *   POST /im/file?session=s&name=n  (the file's bytes)
 *                                         -> {"url": "/im/file/<key>"}; the bytes are kept.
 *   GET  /im/file/<key>                   -> the bytes, or 404.
 *   GET  /im/poll?session=s               -> {"messages": [...], "kicked": false}: the messages waiting
 *                                           for the user, handed over once. For a superseded session
 *                                           {"messages": [], "kicked": true}, and that session ends.
 *   An unknown (or ended) session gets 401; other paths 404.
 */
public class ImRelay implements HttpHandler {
    private final Gson gson = new Gson();
    private final Function<String, String> users;
    private final Map<String, String> sessionUsers = new HashMap<>();
    private final Map<String, String> userSessions = new HashMap<>();
    private final Map<String, List<JsonObject>> waiting = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** @param users maps an IM token to its user's id, or to null for a token no user holds. */
    public ImRelay(Function<String, String> users) {
        this.users = users;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String session = query.get("session");
        String user = session == null ? null : sessionUsers.get(session);
        JsonObject answer = new JsonObject();
        if (path.startsWith("/im/file/")) {
            byte[] file = files.get(path.substring("/im/file/".length()));
            reply(exchange, file == null ? 404 : 200, file);
            return;
        }
        switch (path) {
            case "/im/connect":
                user = users.apply(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).get("token").getAsString());
                if (user != null) {
                    session = UUID.randomUUID().toString();
                    sessionUsers.put(session, user);
                    userSessions.put(user, session);
                    answer.addProperty("userId", user);
                    answer.addProperty("session", session);
                }
                break;
            case "/im/send":
                if (user != null) {
                    JsonObject message = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                    message.addProperty("from", user);
                    waiting.computeIfAbsent(message.get("to").getAsString(), k -> new ArrayList<>()).add(message);
                }
                break;
            case "/im/file":
                if (user != null) {
                    String key = files.size() + "_" + query.getOrDefault("name", "file").replaceAll("[^\\w.-]", "_");
                    files.put(key, body);
                    answer.addProperty("url", "/im/file/" + key);
                }
                break;
            case "/im/poll":
                if (user != null) {
                    boolean kicked = !session.equals(userSessions.get(user));
                    JsonArray messages = new JsonArray();
                    if (kicked) {
                        sessionUsers.remove(session);
                    } else {
                        waiting.getOrDefault(user, new ArrayList<>()).forEach(messages::add);
                        waiting.remove(user);
                    }
                    answer.add("messages", messages);
                    answer.addProperty("kicked", kicked);
                }
                break;
            default:
                reply(exchange, 404, null);
                return;
        }
        reply(exchange, user == null ? 401 : 200, user == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
