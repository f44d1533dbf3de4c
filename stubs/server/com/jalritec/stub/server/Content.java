// Stand-in for the app's backend server: pebbles (posts) and the pushes of their likes, the operator's events, articles and messages.
package com.jalritec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.jalritec.stub.server.Store.*;

class Content {
    static void routes(Backend b) {
        Store s = b.s;

        // ---- pebbles ----
        b.on("GET /v2/pebble/getMatchedPebbles", r -> {
            List<U> people = new ArrayList<>();
            for (U x : s.byId.values())
                if (x != r.u && !status(x).equals("incomplete_registration") && !bool(x.p, "hidden") && wants(r.u, x) && !blocked(s, r.u, x) && !pebbles(s, x.id).isEmpty()) people.add(x);
            people.sort((x, y) -> Long.compare(pebbles(s, y.id).get(0).ts, pebbles(s, x.id).get(0).ts));
            JsonArray a = new JsonArray();
            int[] cards = {2, 3, 6, 7}; // pebbleSize is the grid tile (1-8); these four tiles show the pebble card
            for (U x : people) {
                List<Peb> l = pebbles(s, x.id);
                a.add(o("id", x.id, "nickName", str(x.p, "nickName"), "age", str(x.p, "age"), "mbti", str(x.p, "MBTI"), "location", str(x.p, "location"),
                        "work", str(x.p, "work"), "albumPictures", x.p.get("albumPictures"), "pebbleSize", cards[a.size() % 4], "pebble", pebble(l.get(0), r.u)));
            }
            return data(a);
        });
        b.on("GET /v2/pebble/like/*", r -> like(b, r, true));
        b.on("GET /v2/pebble/unLike/*", r -> like(b, r, false));
        b.on("GET /v2/pebble/get/*", r -> {
            Peb p = peb(s, r.a(0));
            U owner = s.user(p.userId);
            boolean mine = owner == r.u;
            if (!mine) {
                p.lookers.remove(r.u.id);
                p.lookers.put(r.u.id, now());
            }
            return data(o("_id", p.id, "userId", p.userId, "nickName", str(owner.p, "nickName"), "avatar", avatar(owner), "content", p.content,
                    "type", String.valueOf(p.type), "timestamp", String.valueOf(p.ts), "imageUrls", p.images, "imagePostion", p.position,
                    "likeCount", p.likes.size(), "likeCountStr", String.valueOf(p.likes.size()), "lookedCountStr", String.valueOf(p.lookers.size()),
                    "isiLike", p.likes.contains(r.u.id), "showSeenUser", mine && p.showSeen, "likeUsers", people(s, p.likes),
                    "lookedUsers", mine ? people(s, p.lookers.keySet()) : new JsonArray())); // the owner's app blurs them until unlocked
        });
        b.on("POST /v2/pebble/add", r -> {
            int gate = gate(r.u);
            if (gate != 0) return o("code", gate, "message", "profile " + status(r.u), "data", null);
            JsonObject q = r.body();
            Peb p = new Peb();
            p.id = uid();
            p.userId = r.u.id;
            p.type = num(q, "type");
            p.position = num(q, "position");
            p.content = str(q, "content");
            if (q.has("imageUrls")) p.images = q.getAsJsonArray("imageUrls");
            if (p.content.isEmpty() && p.images.size() == 0) return o("code", 1061, "message", "a pebble needs text or a picture", "data", null);
            s.pebbles.put(p.id, p);
            return o("code", 0, "message", "success", "data", o("message", "created"));
        });
        b.on("POST /v2/pebble/edit", r -> {
            Peb p = own(s, r, str(r.body(), "pebbleId"));
            p.content = str(r.body(), "content");
            if (r.body().has("imageUrls")) p.images = r.body().getAsJsonArray("imageUrls");
            return data(null);
        });
        b.on("GET /v2/pebble/delete/*", r -> {
            s.pebbles.remove(own(s, r, r.a(0)).id);
            return data(null);
        });
        b.on("GET /v2/pebble/showSeen/*", r -> {
            Peb p = own(s, r, r.a(0));
            if (!p.showSeen) {
                if (!s.quota(r.u, "pebbleSeen", s.fcInt("pebble", "seenQuota"), !r.q("payment").isEmpty(), s.fcInt("pebble", "seenPrice")))
                    return o("code", 1048, "message", "unlock to see who viewed this pebble");
                p.showSeen = true;
            }
            return o("code", 0, "message", "success");
        });
        b.on("GET /v2/pebble/list/*", r -> {
            JsonArray a = new JsonArray();
            for (Peb p : pebbles(s, s.user(r.a(0)).id))
                a.add(o("_id", p.id, "content", p.content, "imageUrls", p.images, "timestamp", String.valueOf(p.ts), "type", String.valueOf(p.type),
                        "lookedCount", String.valueOf(p.lookers.size()), "lookedCountStr", String.valueOf(p.lookers.size()), "userId", p.userId, "imagePostion", p.position));
            return data(a);
        });

        // ---- events ----
        b.on("GET /v2/event/list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.cat.getAsJsonArray("events"))
                if (str(e.getAsJsonObject(), "eventType").equals(r.q("eventType"))) a.add(event(s, e.getAsJsonObject(), r.u));
            return data(a);
        });
        b.on("POST /v2/event/like/*", r -> {
            set(s.eventLikes, str(ev(s, r.a(0)), "id")).add(r.u.id);
            return data(null);
        });
        b.on("POST /v2/event/cancelLike/*", r -> {
            set(s.eventLikes, str(ev(s, r.a(0)), "id")).remove(r.u.id);
            return data(null);
        });
        b.on("GET /v2/event/get/*", r -> {
            JsonObject e = event(s, ev(s, r.a(0)), r.u);
            r.u.viewed.add("event:" + r.a(0));
            return data(e);
        });
        b.on("GET /v2/event/signUp/*", r -> {
            JsonObject e = ev(s, r.a(0));
            String st = evStatus(s, e, r.u);
            if (!st.equals("join")) return refusal(1070, "sign-up not open: " + st);
            if (r.u.gold < num(e, "price")) return refusal(1040, "not enough crayons");
            r.u.gold -= num(e, "price");
            set(s.eventSignups, r.a(0)).add(r.u.id);
            return data(o("remainderTime", ""));
        });
        b.on("GET /v2/event/cancelSignUp/*", r -> {
            JsonObject e = ev(s, r.a(0));
            if (!evStatus(s, e, r.u).equals("cancel")) return refusal(1071, "not signed up, or the event has begun");
            set(s.eventSignups, r.a(0)).remove(r.u.id);
            return data(o("remainderTime", ""));
        });
        b.on("GET /v2/event/myEvents/*", r -> {
            boolean going = r.a(0).equals("in_progress");
            JsonArray a = new JsonArray();
            for (JsonElement e : s.cat.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject();
                if (set(s.eventSignups, str(ev, "id")).contains(r.u.id) && (ev.get("endTime").getAsLong() > now()) == going) a.add(event(s, ev, r.u));
            }
            return data(a);
        });
        b.on("GET /v2/event/remind", r -> {
            JsonObject next = null;
            for (JsonElement e : s.cat.getAsJsonArray("events")) {
                JsonObject ev = e.getAsJsonObject();
                long start = Long.parseLong(str(ev, "startTime"));
                if (set(s.eventSignups, str(ev, "id")).contains(r.u.id) && start > now() && start - now() < 7 * DAY
                        && (next == null || start < Long.parseLong(str(next, "startTime")))) next = ev;
            }
            if (next == null) return data(null);
            long days = (Long.parseLong(str(next, "startTime")) - now() + DAY - 1) / DAY;
            return data(o("event", o("id", str(next, "id"), "title", str(next, "title"), "startTime", str(next, "startTime"), "eventImages", next.get("eventImages")),
                    "remainingDays", days));
        });
        b.on("GET /v2/article/list", r -> data(s.cat.get("articles")));
        b.on("GET /v2/message/list", r -> data(s.cat.get("messages")));
    }

    // ---- helpers ----

    /** The app's codes for a pebble action refused by registration status (pop-ups 2 and 6). */
    static int gate(U u) {
        String st = status(u);
        return st.equals("fully_verified") ? 0 : st.equals("incomplete_registration") ? 1023 : 1026;
    }

    static boolean blocked(Store s, U u, U x) {
        Rel r = s.rel(u.id, x.id);
        return r != null && r.state.equals("blocked");
    }

    static List<Peb> pebbles(Store s, String uid) {
        List<Peb> l = new ArrayList<>();
        for (Peb p : s.pebbles.values()) if (p.userId.equals(uid)) l.add(0, p);
        return l;
    }

    static Peb peb(Store s, String id) {
        Peb p = s.pebbles.get(id);
        if (p == null) throw new Fail(404, 1062, "no such pebble");
        return p;
    }

    static Peb own(Store s, Backend.Req r, String id) {
        Peb p = peb(s, id);
        if (!p.userId.equals(r.u.id)) throw new Fail(403, 1063, "not your pebble");
        return p;
    }

    static JsonObject pebble(Peb p, U u) {
        return o("id", p.id, "userId", p.userId, "content", p.content, "type", p.type, "timestamp", p.ts, "imageUrls", p.images,
                "likeCount", p.likes.size(), "likeCountStr", String.valueOf(p.likes.size()), "iLike", p.likes.contains(u.id));
    }

    static JsonObject like(Backend b, Backend.Req r, boolean on) {
        Peb p = peb(b.s, r.a(0));
        int gate = gate(r.u);
        if (gate != 0) return o("code", gate, "message", "profile " + status(r.u), "data", null);
        if (on && p.likes.add(r.u.id)) b.jpush(b.s.user(p.userId), r.u, "MY_PEBBLE_PAGE", null, " liked your pebble");
        else if (!on) p.likes.remove(r.u.id);
        return o("code", 0, "message", "success", "data", o("likeCount", p.likes.size()));
    }

    static JsonArray people(Store s, Collection<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            U x = s.byId.get(id);
            if (x != null) a.add(o("_id", x.id, "avatar", avatar(x), "nickName", str(x.p, "nickName"), "age", String.valueOf(age(x)), "school", str(x.p, "school"), "work", str(x.p, "work")));
        }
        return a;
    }

    static Set<String> set(java.util.Map<String, Set<String>> m, String id) { return m.computeIfAbsent(id, k -> new HashSet<>()); }

    static JsonObject ev(Store s, String id) {
        for (JsonElement e : s.cat.getAsJsonArray("events")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(404, 1072, "no such event");
    }

    /** join, cancel (signed up, may cancel), full, started or over. */
    static String evStatus(Store s, JsonObject e, U u) {
        Set<String> in = set(s.eventSignups, str(e, "id"));
        if (now() >= e.get("endTime").getAsLong()) return "over";
        if (now() >= Long.parseLong(str(e, "startTime"))) return "started";
        if (in.contains(u.id)) return "cancel";
        return in.size() >= num(e, "capacity") ? "full" : "join";
    }

    static JsonObject event(Store s, JsonObject e, U u) {
        String id = str(e, "id");
        JsonObject v = e.deepCopy();
        JsonArray going = new JsonArray();
        for (String uid : set(s.eventSignups, id)) {
            U x = s.byId.get(uid);
            if (x != null) going.add(o("userId", x.id, "nickName", str(x.p, "nickName"), "avatar", avatar(x)));
        }
        v.addProperty("userCount", going.size());
        v.add("signUpUserList", going);
        v.addProperty("signUp", set(s.eventSignups, id).contains(u.id));
        v.addProperty("like", set(s.eventLikes, id).contains(u.id));
        v.addProperty("isNew", !u.viewed.contains("event:" + id));
        v.addProperty("signUpStatus", evStatus(s, e, u));
        return v;
    }

    /** A refusal the event screens read from a 2xx reply: data null, error set. */
    static JsonObject refusal(int code, String msg) {
        return o("code", code, "message", msg, "data", null, "error", o("code", code, "message", msg));
    }
}
