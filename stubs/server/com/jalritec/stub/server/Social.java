// Stand-in for the app's backend server: Daily 9, friend requests and lists, signal, seen-me, compass, flash meet, chat, MQTT answers and the pushes of these events.
package com.jalritec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.jalritec.stub.server.Store.*;

class Social {
    static void routes(Backend b) {
        Store s = b.s;

        // ---- Daily 9 ----
        b.on("GET /api/discover/status", r -> data(o("discoverEnabled", !status(r.u).equals("incomplete_registration"))));
        b.on("GET /api/discover/timer", r -> data(o("nextRound", nextMidnight(), "serverTime", now())));
        b.on("GET /v2/daily9/getMatchedStatus", r -> {
            U u = r.u;
            if (r.q("forceRefresh").equals("1")) {
                List<String> ids = s.draw(u, true);
                u.forceOk = !ids.isEmpty();
                if (u.forceOk) {
                    try {
                        s.quota(u, "shuffle", s.fcInt("daily9", "shuffleQuota"), true, s.fcInt("daily9", "shufflePrice"));
                    } catch (Fail f) {
                        return data(null);
                    }
                    s.deal(u, ids);
                }
            } else if (!today().equals(u.batchDay)) {
                s.deal(u, s.draw(u, false));
            }
            return data(o("use", !u.batch.isEmpty()));
        });
        b.on("GET /api/discover/friends", r -> {
            U u = r.u;
            if (!today().equals(u.batchDay)) s.deal(u, s.draw(u, false));
            JsonArray list = new JsonArray();
            for (String id : u.batch) {
                U x = s.byId.get(id);
                if (x == null) continue;
                Rel rel = s.rel(u.id, id);
                JsonObject c = s.pub(x, u);
                c.addProperty("isFriend", s.friends(u.id, id));
                c.addProperty("requested", rel != null && rel.from.equals(u.id) && live(rel));
                c.addProperty("isBlocked", u.passed.contains(id));
                c.addProperty("viewed", u.viewed.contains(id));
                c.add("compatibilityMeter", s.meter(u, x));
                list.add(c);
            }
            boolean ok = u.forceOk;
            u.forceOk = true;
            int left = Math.max(0, s.fcInt("daily9", "shuffleQuota") - u.usedToday("shuffle"));
            return data(o("forceRefreshSuccess", ok, "count", String.valueOf(left), "discoveries", list));
        });
        b.on("GET /v2/daily9/making/*", r -> {
            r.u.viewed.add(s.user(r.a(0)).id);
            return data(null);
        });

        // ---- friend requests ----
        b.on("POST /api/chat/friends/*/accept", r -> {
            U u = r.u, x = s.user(r.a(0));
            Rel rel = s.rel(u.id, x.id);
            if (rel == null || !rel.to.equals(u.id) || !live(rel)) throw fail(1031, "no invitation from this user");
            int free = s.fcInt("accetpInvite", u.vip() ? "vipQuota" : "basicQuota");
            if (!s.quota(u, "accept", free, !r.q("payment").isEmpty(), s.fcInt("accetpInvite", "price")))
                return data(o("message", "limit", "expiresAt", ""));
            rel.state = "friends";
            rel.answered = now();
            b.jpush(x, u, "FRIEND_PAGE", null, " accepted your friend request");
            return data(o("message", "accepted", "expiresAt", ""));
        });
        b.on("POST /api/chat/friends/*/rating", r -> {
            s.user(r.a(0));
            JsonObject d = r.body().getAsJsonObject("data");
            s.ratings.put(r.u.id + "|" + r.a(0), d == null ? r.body() : d);
            return data(o("message", "rated", "expiresAt", ""));
        });
        b.on("POST /api/chat/friends/*/*", r -> {
            U u = r.u, x = s.user(r.a(0));
            String type = r.a(1);
            if (!Set.of("daily9", "pebble", "flash").contains(type)) throw new Fail(404, 404, "no such endpoint");
            if (x == u) throw fail(1030, "cannot invite yourself");
            requireVerified(u);
            Rel rel = s.rel(u.id, x.id);
            if (rel != null && rel.state.equals("blocked")) throw fail(1029, "this user is not available");
            if (rel != null && (rel.state.equals("friends") || rel.from.equals(u.id) && live(rel))) throw fail(1030, "already invited");
            int free = s.fcInt("daily9", "inviteQuota");
            int price = type.equals("pebble") ? s.fcInt("pebble", "price") : s.fcInt("daily9", "invitePrice");
            if (!type.equals("flash") && !s.quota(u, "invite", free, r.q("payment").equals("true"), price))
                return data(o("count", 0, "message", "limit"));
            if (rel != null && rel.to.equals(u.id) && live(rel)) { // both asked: friends
                rel.state = "friends";
                rel.answered = now();
                b.jpush(x, u, "FRIEND_PAGE", null, " accepted your friend request");
            } else {
                rel = new Rel();
                rel.from = u.id;
                rel.to = x.id;
                rel.type = type;
                rel.expires = now() + s.cat.get("inviteHours").getAsInt() * HOUR;
                s.rels.put(key(u.id, x.id), rel);
                b.jpush(x, u, "INVITE_PAGE", null, " sent you a friend request");
            }
            return data(o("count", Math.max(0, free - u.usedToday("invite")), "message", "created"));
        });
        b.on("DELETE /api/friends/*", r -> {
            U u = r.u;
            String id = r.a(0);
            Rel rel = s.rel(u.id, id);
            if (rel == null || rel.state.equals("blocked")) { // a Daily 9 card passed
                u.passed.add(id);
                u.viewed.add(id);
            } else if (rel.state.equals("pending") && rel.to.equals(u.id)) {
                rel.state = "rejected";
                rel.answered = now();
            } else {
                s.rels.remove(key(u.id, id));
                System.out.println("[friends] " + u.id + " removed " + id + ", reason: " + str(r.body(), "reason"));
            }
            return data(o("message", "deleted", "expiresAt", ""));
        });
        b.on("GET /api/blocked/removeBlackUser/*", r -> {
            r.u.passed.remove(r.a(0));
            Rel rel = s.rel(r.u.id, r.a(0));
            if (rel != null && rel.state.equals("blocked") && rel.from.equals(r.u.id)) s.rels.remove(key(r.u.id, r.a(0)));
            return data(null);
        });
        b.on("GET /api/chat/friends/block/*", r -> {
            U x = s.user(r.a(0));
            Rel rel = new Rel();
            rel.from = r.u.id;
            rel.to = x.id;
            rel.state = "blocked";
            rel.answered = now();
            s.rels.put(key(r.u.id, x.id), rel);
            b.push(x.id, o("type", "friends_blacklisted", "data", o("avatar", avatar(r.u), "nickName", str(r.u.p, "nickName"), "userId", x.id, "friendId", r.u.id)));
            return data(o("message", "blocked", "expiresAt", ""));
        });
        b.on("GET /v2/friends/addFriendDirectly/*", r -> {
            U u = r.u, x = s.user(r.a(0));
            requireVerified(u);
            Rel rel = s.rel(u.id, x.id);
            if (rel != null && rel.state.equals("blocked")) throw fail(1029, "this user is not available");
            if (rel == null || !rel.state.equals("friends")) {
                s.spend(u, s.fcInt("directMessage", "price"));
                rel = new Rel();
                rel.from = u.id;
                rel.to = x.id;
                rel.type = "direct";
                rel.state = "friends";
                rel.answered = now();
                s.rels.put(key(u.id, x.id), rel);
            }
            return data(o("gold", u.gold));
        });

        // ---- friend lists ----
        b.on("GET /api/friends", r -> {
            JsonObject groups = new JsonObject();
            for (Rel rel : s.relsOf(r.u.id, "friends")) {
                String name = str(s.byId.get(rel.other(r.u.id)).p, "nickName").toUpperCase();
                String g = !name.isEmpty() && name.charAt(0) >= 'A' && name.charAt(0) <= 'Z' ? name.substring(0, 1) : "Z"; // the app's index has A-Z only
                if (!groups.has(g)) groups.add(g, new JsonArray());
                groups.getAsJsonArray(g).add(entry(s, rel, r.u));
            }
            return data(o("friends", groups));
        });
        b.on("GET /api/friends/latest", r -> {
            List<Rel> l = s.relsOf(r.u.id, "friends");
            int size = Math.max(1, toInt(r.q("pageSize"))), from = Math.max(0, toInt(r.q("pageNum")) - 1) * size; // pageNum 0 and 1 are the first page
            JsonArray list = new JsonArray();
            for (Rel rel : l.subList(Math.min(l.size(), from), Math.min(l.size(), from + size))) list.add(entry(s, rel, r.u));
            List<Rel> inv = invites(s, r.u, false);
            JsonObject inviteMe = inv.isEmpty() ? null : o("inviteMeNumber", inv.size(), "lastInviteMeUserAvtar", avatar(s.byId.get(inv.get(0).from)));
            return data(o("hasMore", l.size() > from + size, "inviteMe", inviteMe, "friends", list));
        });
        b.on("GET /api/friends/pending", r -> data(o("friends", entries(s, invites(s, r.u, false), r.u))));
        b.on("GET /api/friends/sent", r -> data(o("friends", entries(s, invites(s, r.u, true), r.u))));
        b.on("GET /api/friends/*", r -> {
            U u = r.u, x = s.user(r.a(0));
            if (x != u && x != s.nine) {
                x.seenBy.remove(u.id);
                x.seenBy.put(u.id, now());
                u.viewed.add(x.id);
            }
            Rel rel = s.rel(u.id, x.id);
            boolean friend = x == s.nine || rel != null && rel.state.equals("friends");
            JsonObject d = s.pub(x, u);
            d.addProperty("isFriend", friend);
            d.addProperty("requested", rel != null && rel.from.equals(u.id) && live(rel));
            d.addProperty("allowAdd", x != u && x != s.nine && (rel == null || !rel.state.equals("blocked")));
            JsonObject meta = rel == null ? o("online", online(x)) : meta(s, rel, u);
            meta.addProperty("btnType", friend ? "chat" : rel != null && rel.to.equals(u.id) && live(rel) ? "agree" : "add");
            d.add("meta", meta);
            return data(d);
        });
        b.on("GET /v2/friends/clearNew/*", r -> {
            Rel rel = s.rel(r.u.id, r.a(0));
            if (rel != null) {
                if (rel.from.equals(r.u.id)) rel.newForFrom = false;
                else rel.newForTo = false;
            }
            return data(null);
        });
        b.on("GET /v2/friends/getMatchedFriend", r -> {
            List<Rel> l = luckyUnseen(s, r.u);
            if (l.isEmpty()) return data(null);
            JsonArray a = new JsonArray();
            for (Rel rel : l) {
                r.u.popovers.add("lucky:" + rel.other(r.u.id));
                a.add(o("avatar", avatar(s.byId.get(rel.other(r.u.id)))));
            }
            return data(a);
        });

        // ---- signal, seen-me, compass ----
        b.on("GET /v2/friends/signal/*", r -> {
            U x = s.user(r.a(0));
            long left = r.u.until.getOrDefault("signal:" + x.id, 0L) - now();
            if (left <= 0) return o("code", 1045, "message", "signal locked", "data", null);
            int chats = 0;
            for (Rel rel : s.relsOf(x.id, "friends")) if (now() - rel.lastAt < 7 * DAY) chats++;
            return o("code", 0, "message", "success", "data", o("expireTime", left / 1000, "activeChats", String.valueOf(Math.min(4, 1 + chats)),
                    "onlineTime", level(now() - x.lastSeen), "updateProfile", level(now() - x.updated)));
        });
        b.on("GET /v2/friends/showSignal/*", r -> {
            U x = s.user(r.a(0));
            if (!r.u.vip()) throw fail(1046, "for members only");
            s.spend(r.u, s.fcInt("signal", "price"));
            r.u.until.put("signal:" + x.id, now() + s.fcInt("signal", "hours") * HOUR);
            return data(o("gold", r.u.gold));
        });
        b.on("GET /v2/friends/seenMeList", r -> {
            boolean open = r.u.unlocked("seenMe");
            List<Map.Entry<String, Long>> views = new ArrayList<>(r.u.seenBy.entrySet());
            Collections.reverse(views);
            JsonArray l = new JsonArray();
            for (Map.Entry<String, Long> e : views) {
                U x = s.byId.get(e.getKey());
                if (x != null) l.add(o("_id", open ? x.id : "", "avatar", avatar(x), "age", age(x), "location", str(x.p, "location")));
            }
            return data(o("expire", open ? (r.u.until.get("seenMe") - now()) / 1000 : 0, "lookedMeList", l));
        });
        b.on("GET /v2/friends/showSeenMe", r -> {
            U u = r.u;
            if (!u.unlocked("seenMe")) {
                if (!s.quota(u, "seenMe", s.fcInt("seenMe", "quota"), !r.q("payment").isEmpty(), s.fcInt("seenMe", "price")))
                    return o("code", 1048, "message", "unlock to see who viewed you");
                u.until.put("seenMe", now() + s.fcInt("seenMe", "hours") * HOUR);
            }
            return o("code", 0, "message", "success");
        });
        b.on("POST /api/user/update/compass", r -> {
            Rel rel = s.rel(r.u.id, r.q("id"));
            if (rel == null || !rel.state.equals("friends")) throw fail(1032, "not friends");
            int c = toInt(r.q("emotionalCompass"));
            rel.compass.put(r.u.id, c);
            rel.compassAt.put(r.u.id, now() + DAY);
            b.jpush(s.user(r.q("id")), r.u, "COMPASS_PAGE", null, " used the compass with you");
            return data(o("match", compassState(rel, r.u) == 2, "expiry", rel.compassAt.get(r.u.id), "compass", c));
        });

        // ---- flash meet: a pool of waiting users, paired two by two ----
        b.on("GET /api/flash/info", r -> data(s.cat.get("flashInfo")));
        b.on("GET /api/flash", r -> {
            U u = r.u;
            leaveFlash(s, u);
            u.flashUntil = now() + s.cat.get("flashMinutes").getAsInt() * 60_000L;
            String msg = "waiting";
            for (U x : s.byId.values()) {
                if (x == u || x.flashUntil < now() || flashOf(s, x) != null || s.rel(u.id, x.id) != null || !wants(u, x) || !wants(x, u)
                        || str(x.p, "meetPreferenceShow").equals("false")) continue;
                Flash f = new Flash();
                f.a = x.id;
                f.b = u.id;
                s.flashes.add(f);
                msg = "matched";
                System.out.println("[flash] " + x.id + " meets " + u.id);
                b.jpush(x, u, "FLASH_PAGE", null, null);
                b.jpush(u, x, "FLASH_PAGE", null, null);
                break;
            }
            return data(o("expiresAt", String.valueOf(u.flashUntil), "message", msg));
        });
        b.on("GET /v2/flash/confirm/*", r -> {
            Flash f = flashOf(s, r.u);
            if (f == null) throw fail(1060, "no flash match");
            boolean agree = r.a(0).equals("agree");
            f.state.put(r.u.id, agree ? 1 : 2);
            if (!agree) return data(o("message", "已拒绝闪聊")); // the app's wire values for refused / accepted
            U other = s.user(f.a.equals(r.u.id) ? f.b : f.a);
            boolean both = f.state.getOrDefault(other.id, 0) == 1;
            b.jpush(other, r.u, "FLASH_PAGE", both ? "agree" : "friend_agree", null);
            if (both) b.jpush(r.u, other, "FLASH_PAGE", "agree", null); // after this reply the app waits for the push to open the chat
            return data(both ? o("message", "已接受闪聊") : null);
        });
        b.on("GET /v2/flash/confirmState", r -> {
            Flash f = flashOf(s, r.u);
            if (f == null) return data(null);
            String other = f.a.equals(r.u.id) ? f.b : f.a;
            return data(o("matchedAt", f.at, "friendState", f.state.getOrDefault(other, 0), "myState", f.state.getOrDefault(r.u.id, 0)));
        });
        b.on("GET /api/flash/leave", r -> {
            leaveFlash(s, r.u);
            return data(o("message", "left", "expiresAt", ""));
        });
        b.on("GET /v2/flash/out", r -> {
            leaveFlash(s, r.u);
            return data(o("message", "left", "expiresAt", ""));
        });

        // ---- chat ----
        b.on("GET /api/chat/friends", r -> {
            List<Rel> l = s.relsOf(r.u.id, "friends");
            l.sort((x, y) -> Long.compare(y.lastAt, x.lastAt));
            JsonArray a = new JsonArray();
            for (Rel rel : l) {
                U x = s.byId.get(rel.other(r.u.id));
                JsonObject last = rel.lastAt == 0 ? null : o("from", rel.lastFrom, "message", rel.lastMsg, "timeStamp", String.valueOf(rel.lastAt), "to", rel.other(rel.lastFrom));
                a.add(o("profile", s.pub(x, r.u), "lastMessage", last, "compass", compassState(rel, r.u) == 2, "online", online(x)));
            }
            return data(a);
        });
        b.on("POST /api/chat/friends/*/message/text", r -> {
            if (s.user(r.a(0)) == s.nine) {
                r.u.popovers.add("nine");
                return data(null);
            }
            Rel rel = s.rel(r.u.id, r.a(0));
            if (rel == null || !rel.state.equals("friends")) throw fail(1032, "not friends");
            rel.lastMsg = r.q("message");
            rel.lastFrom = r.u.id;
            rel.lastAt = now();
            rel.unread.merge(r.a(0), 1, Integer::sum);
            return data(null);
        });
        b.on("GET /api/chat/friends/read/*", r -> {
            Rel rel = s.rel(r.u.id, r.a(0));
            if (rel != null) rel.unread.remove(r.u.id);
            return data(o("message", "read", "expiresAt", ""));
        });
        b.on("GET /v2/chat/friends/firstMessage/*", r -> {
            Rel rel = s.rel(r.u.id, r.a(0));
            return data(o("firstMessage", rel != null && rel.lastAt > 0));
        });
        b.on("GET /v2/chat/firstMessage", r -> data(o("firstMessage", r.u.popovers.contains("nine"))));
        b.on("GET /api/chat/icebreaker/images", r -> {
            JsonArray l = s.cat.getAsJsonArray("iceBreakers");
            return data(o("url", l.get(r.u.iceShown++ % l.size())));
        });
        b.on("GET /v2/chat/expression", r -> data(s.cat.get("gifs")));
        // No message was ever sent through the earlier IM service here, so its history is empty.
        b.on("GET /v2/chat/jmessage/history", r -> data(o("cursor", "", "total", 0, "count", 0, "messages", new JsonArray())));
    }

    // ---- helpers ----

    static boolean live(Rel r) { return r.state.equals("pending") && r.expires > now(); }

    /** Invites, paid and unpaid, need a verified profile; the codes are the app's registration pop-up codes. */
    static void requireVerified(U u) {
        String st = status(u);
        if (!st.equals("fully_verified")) throw fail(st.equals("incomplete_registration") ? 1023 : 1026, "profile " + st);
    }

    /** Live invitations u received (or sent, with the rejected ones); boosted first, then newest. */
    static List<Rel> invites(Store s, U u, boolean sent) {
        List<Rel> l = new ArrayList<>();
        for (Rel r : s.rels.values())
            if ((sent ? r.from : r.to).equals(u.id) && s.byId.containsKey(r.other(u.id)) && (live(r) || sent && r.state.equals("rejected"))) l.add(r);
        l.sort((x, y) -> x.boostType != null && y.boostType == null ? -1 : y.boostType != null && x.boostType == null ? 1 : Long.compare(y.at, x.at));
        return l;
    }

    static JsonArray entries(Store s, List<Rel> l, U u) {
        JsonArray a = new JsonArray();
        for (Rel r : l) a.add(entry(s, r, u));
        return a;
    }

    static JsonObject entry(Store s, Rel r, U u) {
        JsonObject e = s.pub(s.byId.get(r.other(u.id)), u);
        e.add("meta", meta(s, r, u));
        return e;
    }

    /** The meta block of the friend-list beans. */
    static JsonObject meta(Store s, Rel r, U u) {
        String other = r.other(u.id);
        return o("friendId", other, "relationship", r.state, "online", online(s.user(other)), "sentAt", r.at, "isNew", r.from.equals(u.id) ? r.newForFrom : r.newForTo,
                "luckyDraw", r.lucky, "compass", compassState(r, u) == 2, "compassState", compassState(r, u), "emotionalCompassExpiry", r.compassAt.getOrDefault(u.id, 0L),
                "isDeleted", false, "lastMessage", r.lastMsg, "lastMessageAt", r.lastAt, "boostType", r.boostType, "boostMessage", r.boostMsg,
                "remainderTime", s.remainder(r));
    }

    static String level(long ago) { return ago < HOUR ? "4" : ago < DAY ? "3" : ago < 7 * DAY ? "2" : "1"; }

    /** Once a day a user in the lucky draw is matched with three candidates also in it (the home pop-up shows three). */
    static void luckyDraw(Store s, U u) {
        if (!bool(u.p, "luckyDrawState") || u.usedToday("luckyDraw") > 0 || status(u).equals("incomplete_registration")) return;
        List<U> drawn = new ArrayList<>();
        for (U x : s.candidates(u)) if (bool(x.p, "luckyDrawState") && drawn.size() < 3) drawn.add(x);
        if (drawn.size() < 3) return;
        u.use("luckyDraw");
        for (U x : drawn) {
            Rel r = new Rel();
            r.from = u.id;
            r.to = x.id;
            r.state = "friends";
            r.type = "luckyDraw";
            r.lucky = true;
            r.answered = now();
            s.rels.put(key(u.id, x.id), r);
        }
    }

    static List<Rel> luckyUnseen(Store s, U u) {
        List<Rel> l = new ArrayList<>();
        for (Rel r : s.relsOf(u.id, "friends")) if (r.lucky && !u.popovers.contains("lucky:" + r.other(u.id))) l.add(r);
        return l;
    }

    static Flash flashOf(Store s, U u) {
        for (Flash f : s.flashes) if (f.a.equals(u.id) || f.b.equals(u.id)) return f;
        return null;
    }

    static void leaveFlash(Store s, U u) {
        u.flashUntil = 0;
        s.flashes.removeIf(f -> f.a.equals(u.id) || f.b.equals(u.id));
    }

    /** MQTT: query_boost_popup is answered with a boosted invitation u has not seen; read_boost_popup marks it seen. */
    static JsonObject mqtt(Store s, String uid, String type, JsonObject d) {
        if (type.equals("read_boost_popup")) {
            Rel r = s.rel(uid, str(d, "friendId"));
            if (r != null) r.boostRead = true;
            return null;
        }
        if (!type.equals("query_boost_popup")) return null;
        for (Rel r : invites(s, s.byId.getOrDefault(uid, new U()), false)) {
            if (r.boostType == null || r.boostRead) continue;
            U x = s.byId.get(r.from);
            return o("type", "resp_boost_popup", "data", o("avatar", avatar(x), "nickName", str(x.p, "nickName"), "userId", x.id, "friendId", x.id));
        }
        return null;
    }
}
