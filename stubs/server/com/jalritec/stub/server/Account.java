// Stand-in for the app's backend server: sign-in, profile, uploads, settings, invites, home pop-ups, unlocks and payments.
package com.jalritec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import static com.jalritec.stub.server.Store.*;

class Account {
    static void routes(Backend b) {
        Store s = b.s;

        // ---- sign-in: SMS code per phone, then tokens ----
        b.open("POST /api/user/authorize", r -> {
            JsonObject lp = r.body().getAsJsonObject("loginPayload");
            String phone = str(lp, "phone"), prefix = str(lp, "prefix");
            if (!phone.matches("\\d{4,15}")) throw fail(1001, "invalid phone number");
            String code = String.format("%06d", s.random.nextInt(1_000_000));
            s.codes.put(phone, code);
            System.out.println("[sms] to +" + prefix + " " + phone + ": your code is " + code);
            String login = uid();
            s.logins.put(login, new String[]{phone, prefix, ""});
            return data(o("loginToken", login));
        });
        b.open("POST /api/user/bind", r -> {
            String login = r.headers.getFirst("x-login-token");
            String[] l = signIn(s, login, r.q("phone"), r.q("code"));
            boolean isNew = !s.byPhone.containsKey(l[0]);
            U u = account(s, l[0], l[1]);
            return data(o("accessToken", token(s, u), "imToken", u.im, "loginToken", login, "id", u.id, "newUser", isNew));
        });
        b.open("POST /api/user/register", r -> {
            String[] l = s.logins.get(r.headers.getFirst("x-login-token"));
            String phone = r.q("phone").isEmpty() && l != null ? l[0] : r.q("phone");
            if (!r.q("code").isEmpty()) l = signIn(s, r.headers.getFirst("x-login-token"), phone, r.q("code"));
            else if (l == null || !l[0].equals(phone) || l[2].isEmpty()) throw new Fail(401, 1002, "sign in with the SMS code first");
            String code = r.q("inviteCode").trim().toUpperCase();
            U inviter = byInvite(s, code);
            int score = toInt(r.q("signUpTestScore"));
            if (inviter == null && score < s.cat.getAsJsonArray("signupQuestions").size())
                throw fail(1003, code.isEmpty() ? "test not passed" : "invalid invite code");
            U u = account(s, phone, l[1]);
            if (inviter != null && inviter != u && u.invitedBy == null) u.invitedBy = inviter.id;
            return data(o("accessToken", token(s, u), "imToken", u.im));
        });
        b.open("GET /api/signup-questions", r -> data(s.cat.get("signupQuestions")));
        b.open("GET /api/status", r -> data(s.cat.get("app")));
        b.open("GET /api/settings", r -> data(s.cat.get("settings")));
        b.open("GET /legal/*", r -> {
            String page = str(s.cat.getAsJsonObject("pages"), r.a(0).replace(".html", ""));
            if (page.isEmpty()) throw new Fail(404, 404, "no such page");
            return page;
        });

        // ---- profile ----
        b.on("GET /api/user", r -> data(s.me(r.u)));
        b.on("PATCH /api/user/preference", r -> {
            U u = r.u;
            for (JsonElement e : r.json.getAsJsonArray()) {
                String k = str(e.getAsJsonObject(), "key");
                JsonElement v = e.getAsJsonObject().get("answer");
                if (k.isEmpty() || v == null) throw fail(1010, "key and answer are required");
                if (LISTS.contains(k) && v.isJsonPrimitive()) {
                    try {
                        v = JsonParser.parseString(v.getAsString());
                    } catch (JsonSyntaxException x) {
                        v = null;
                    }
                    if (v == null || !v.isJsonArray()) throw fail(1011, k + " must be a JSON array");
                }
                if (k.equals("realPicture") && u.review != null && !v.equals(u.p.get(k))) u.review = "re_verifying";
                if (k.equals("age") && u.p.has("age") && !v.equals(u.p.get("age"))) u.p.addProperty("changedAge", true);
                u.p.add(k, v);
                if (k.startsWith("MBTIQ")) mbti(s, u);
            }
            u.updated = now();
            return data(s.me(u));
        });
        b.on("POST /api/container/avatar/upload", r -> {
            if (r.file == null || r.file.length == 0) throw fail(1012, "no file");
            String name = uid() + r.fileName.replaceAll("^.*?(\\.\\w+)?$", "$1");
            s.files.put(name, r.file);
            return o("result", s.base + "/api/container/avatar/download/" + name);
        });
        b.open("GET /api/container/avatar/download/*", r -> {
            byte[] f = s.files.get(r.a(0));
            if (f == null) throw new Fail(404, 404, "no such file");
            return f;
        });
        b.on("GET /api/status/app", r -> data(o("inputMBTI", !str(r.u.p, "MBTI").isEmpty())));
        b.on("GET /api/user/geolocation/translate", r -> {
            double[] at = latLng(r.q("latlng"));
            if (at == null) throw fail(1013, "latlng is required");
            String best = "";
            double min = Double.MAX_VALUE;
            for (JsonElement e : s.cat.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                double d = km(at[0], at[1], c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
                if (d < min) { min = d; best = str(c, "name"); }
            }
            return data(o("location", best));
        });
        b.on("POST /api/user/delete-my-account", r -> {
            System.out.println("[account] " + r.u.id + " deleted, reason " + r.q("reasonCode") + ": " + r.q("reason"));
            s.deleted.put(r.u.phone, r.q("reasonCode") + ": " + r.q("reason"));
            s.drop(r.u);
            return data(null);
        });
        b.on("POST /v2/user/saveContact", r -> {
            r.u.p.addProperty("userName", r.q("userName"));
            r.u.p.addProperty("contact", r.q("contact"));
            return data(null);
        });
        b.on("GET /v2/user/getMBTI", r -> {
            JsonElement rec = s.cat.getAsJsonObject("mbtiRecommend").get(str(r.u.p, "MBTI"));
            JsonElement pref;
            try {
                pref = JsonParser.parseString(str(r.u.p, "MBTIPreference"));
            } catch (JsonSyntaxException x) {
                pref = null;
            }
            return data(o("recommendSet", rec == null ? new JsonArray() : rec, "mbtiPreference", pref != null && pref.isJsonArray() ? pref : new JsonArray()));
        });
        b.on("GET /v2/daily9/getScoreSorting", r -> data(o("sorting", r.u.sorting != null ? arr(r.u.sorting) : s.cat.get("scoreSorting"))));
        b.on("POST /v2/daily9/saveScoreSorting", r -> {
            JsonArray l = r.body().getAsJsonArray("scoreSorting");
            if (l == null || l.size() == 0) throw fail(1014, "scoreSorting is required");
            r.u.sorting = new java.util.ArrayList<>();
            l.forEach(e -> r.u.sorting.add(e.getAsString()));
            return data(null);
        });

        // ---- daily sign-in, invites, home pop-ups, red dots ----
        b.on("POST /v2/user/signIn", r -> {
            if (s.me(r.u).get("signIn").getAsBoolean()) throw fail(1015, "already signed in today");
            r.u.signedIn = now();
            r.u.gold += s.cat.get("signInGold").getAsInt();
            return data(o("gold", r.u.gold));
        });
        b.on("GET /v2/user/getInvite", r -> data(o("inviteUrl", str(s.cat, "inviteUrl") + r.u.invite)));
        b.on("GET /v2/user/setInvite/**", r -> {
            // The app sends the whole copied text, a shared link's "?code=" as a query; its invite texts end with the code.
            java.util.regex.Matcher code = java.util.regex.Pattern.compile("(?:^|[\\s:=])(\\w{4})$").matcher(r.a(0).trim());
            U inviter = code.find() ? byInvite(s, code.group(1).toUpperCase()) : null;
            if (inviter == null || inviter == r.u) throw fail(1016, "invalid invite code");
            if (r.u.invitedBy != null) throw fail(1017, "an invite code was already used");
            r.u.invitedBy = inviter.id;
            return o("code", 0, "message", "success");
        });
        b.on("GET /v2/popover/getInvitationPopover/4.0.0", r -> {
            if (r.u.invitePopupShown || status(r.u).equals("incomplete_registration")) return data(null);
            r.u.invitePopupShown = true;
            return data(o("code", r.u.invite));
        });
        b.on("GET /v2/popover/getPopover/4.0.0", r -> {
            for (JsonElement e : s.cat.getAsJsonArray("popovers"))
                if (r.u.popovers.add("popover:" + str(e.getAsJsonObject(), "_id"))) return data(e);
            return data(null);
        });
        b.on("GET /v2/user/getRegistrationPopup", r -> {
            U u = r.u;
            if (status(u).equals("verification_rejected") && !u.rejectTold) {
                u.rejectTold = true;
                return data(o("registrationPopup", 1));
            }
            Social.luckyDraw(s, u);
            return data(o("registrationPopup", Social.luckyUnseen(s, u).size() < 3 ? 0 : 2));
        });
        b.on("GET /v2/settings/featureConfigs", r -> data(s.cat.get("featureConfigs")));
        b.on("GET /v2/settings/offerings", r -> data(s.cat.get("offerings")));
        b.on("GET /v2/RedDotStatus/getRedDotStatus", r -> {
            U u = r.u;
            long ta = u.dots.getOrDefault("taInvite", 0L), my = u.dots.getOrDefault("myInvite", 0L);
            boolean taInvite = false, myInvite = false;
            for (Rel x : s.rels.values()) {
                if (x.to.equals(u.id) && x.state.equals("pending") && x.at > ta) taInvite = true;
                if (x.from.equals(u.id) && !x.state.equals("pending") && x.answered > my) myInvite = true;
            }
            boolean flash = false;
            for (Flash f : s.flashes) flash |= (f.a.equals(u.id) || f.b.equals(u.id)) && f.at > u.dots.getOrDefault("flashMeet", 0L);
            return data(o("daily9", !u.dots.containsKey("daily9") && !u.batch.isEmpty(), "taInvite", taInvite, "myInvite", myInvite,
                    "flashMeet", flash, "message", !u.dots.containsKey("message"), "eventForOnline", !u.dots.containsKey("eventForOnline"),
                    "eventForOffline", !u.dots.containsKey("eventForOffline"), "article", !u.dots.containsKey("article")));
        });
        b.on("GET /v2/RedDotStatus/hideRedDot/*", r -> {
            r.u.dots.put(r.a(0), now());
            return o("code", 0, "message", "success");
        });

        // ---- crayon unlocks ----
        b.on("POST /v2/user/unlockHiddenOnline", r -> {
            s.spend(r.u, s.fcInt("hiddenOnline", "price"));
            r.u.onlineF = true;
            return data(o("gold", r.u.gold));
        });
        b.on("POST /v2/user/unlockHidden", r -> {
            s.spend(r.u, s.fcInt("hidden", "price"));
            r.u.hiddenF = true;
            return data(o("gold", r.u.gold));
        });
        b.on("POST /v2/user/unlockAdvancedFilter", r -> {
            s.spend(r.u, s.fcInt("advancedFilter", "price"));
            r.u.filterUntil = Math.max(now(), r.u.filterUntil) + s.fcInt("advancedFilter", "days") * DAY;
            return data(o("gold", r.u.gold, "advancedFilterExpireAt", r.u.filterUntil));
        });

        // ---- goods and WeChat Pay orders ----
        b.on("GET /v2/orders/goodsV2", r -> {
            JsonObject g = s.cat.getAsJsonObject("goodsV2").deepCopy();
            expiries(r.u, g.getAsJsonObject("goods").getAsJsonArray("prices"));
            return data(g);
        });
        b.on("GET /v2/orders/goods", r -> {
            JsonObject g = s.cat.getAsJsonObject("goods").deepCopy();
            g.getAsJsonArray("goodsList").forEach(e -> expiries(r.u, e.getAsJsonObject().getAsJsonArray("prices")));
            return data(g);
        });
        b.on("GET /v2/gold/goods", r -> data(s.cat.get("goldGoods")));
        b.on("GET /v2/boost/goods", r -> data(s.cat.get("boostGoods")));
        b.on("POST /v2/orders/submit/weChatPay", r -> {
            Order o = order(s, r.u, "member", r.q("goodsId"));
            int count = toInt(r.q("count"));
            JsonObject g = s.cat.getAsJsonObject("goodsV2").getAsJsonObject("goods");
            JsonArray tiers = s.cat.getAsJsonObject("goods").getAsJsonArray("goodsList").deepCopy();
            tiers.add(g);
            for (JsonElement t : tiers) {
                JsonObject tier = t.getAsJsonObject();
                if (!str(tier, "id").equals(o.goods) || tier.has("enable") && !tier.get("enable").getAsBoolean()) continue;
                for (JsonElement p : tier.getAsJsonArray("prices"))
                    if (num(p.getAsJsonObject(), "count") == count) { o.days = num(p.getAsJsonObject(), "days"); o.level = str(tier, "level"); }
            }
            for (JsonElement e : s.cat.getAsJsonObject("offerings").getAsJsonObject("cn").getAsJsonArray("offerings"))
                if (str(e.getAsJsonObject(), "id").equals(o.goods)) { o.days = num(e.getAsJsonObject(), "days"); o.level = str(e.getAsJsonObject(), "level"); }
            if (o.days == 0) throw fail(1020, "unknown goods");
            return data(payReq(s, o));
        });
        b.on("POST /v2/gold/submit/weChatPay", r -> {
            Order o = order(s, r.u, "gold", r.q("goodsId"));
            for (JsonElement e : s.cat.getAsJsonArray("goldGoods"))
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prices"))
                    if (str(p.getAsJsonObject(), "productId").equals(o.goods)) o.gold = num(p.getAsJsonObject(), "count");
            if (o.gold == 0) throw fail(1020, "unknown goods");
            return data(payReq(s, o));
        });
        b.on("POST /v2/boost/submit/weChatPay", r -> {
            Rel rel = s.rel(r.u.id, r.q("friendId"));
            if (rel == null || !rel.from.equals(r.u.id) || !rel.state.equals("pending")) throw fail(1021, "no pending invitation to boost");
            Order o = order(s, r.u, "boost", r.q("productId"));
            for (JsonElement e : s.cat.getAsJsonArray("boostGoods"))
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prices"))
                    if (str(p.getAsJsonObject(), "productId").equals(o.goods)) { o.days = num(e.getAsJsonObject(), "hours"); o.level = str(e.getAsJsonObject(), "type"); }
            if (o.days == 0) throw fail(1020, "unknown goods");
            o.friendId = r.q("friendId");
            o.message = r.q("message");
            return data(payReq(s, o));
        });
        b.on("GET /v2/orders/checkWeChatPay/*", r -> data(o("remainderTime", "", "orderId", paidOrder(s, r).id)));
        b.on("GET /v2/boost/checkWeChatPay/*", r -> {
            Rel rel = s.rel(r.u.id, paidOrder(s, r).friendId);
            return data(o("remainderTime", rel == null ? "0h" : s.remainder(rel)));
        });
    }

    // ---- helpers ----

    /** Checks the SMS code of a sign-in started by /user/authorize; returns {phone, prefix, verified}. */
    static String[] signIn(Store s, String login, String phone, String code) {
        String[] l = s.logins.get(login);
        if (l == null || !l[0].equals(phone)) throw new Fail(401, 1002, "sign-in not started for this phone");
        if (code.isEmpty() || !code.equals(s.codes.get(phone))) throw fail(1004, "wrong verification code");
        l[2] = "1";
        return l;
    }

    /** The type the personality test's answers give once all are in: per letter pair (catalogue mbtiQuestions), the letter most answers took, "A" the first (and ties). */
    static void mbti(Store s, U u) {
        JsonArray pairs = s.cat.getAsJsonArray("mbtiQuestions");
        java.util.Map<String, Integer> lean = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.size(); i++) {
            String a = str(u.p, "MBTIQ" + (i + 1));
            if (a.isEmpty()) return;
            lean.merge(pairs.get(i).getAsString(), a.equals("A") ? 1 : -1, Integer::sum);
        }
        StringBuilder type = new StringBuilder();
        lean.forEach((pair, n) -> type.append(pair.charAt(n >= 0 ? 0 : 1)));
        u.p.addProperty("MBTI", type.toString());
    }

    static U account(Store s, String phone, String prefix) {
        U u = s.byPhone.get(phone);
        if (u != null) return u;
        u = new U();
        u.id = uid();
        u.phone = phone;
        u.prefix = prefix;
        u.im = uid();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder c = new StringBuilder();
            for (int i = 0; i < 4; i++) c.append(chars.charAt(s.random.nextInt(chars.length())));
            u.invite = c.toString();
        } while (byInvite(s, u.invite) != null);
        s.byPhone.put(phone, u);
        s.byId.put(u.id, u);
        s.byIm.put(u.im, u);
        return u;
    }

    static String token(Store s, U u) {
        String t = uid();
        s.byToken.put(t, u);
        return t;
    }

    static U byInvite(Store s, String code) {
        for (U u : s.byId.values()) if (code.equals(u.invite)) return u;
        return null;
    }

    /** A membership bought now would end at expireTime. */
    static void expiries(U u, JsonArray prices) {
        for (JsonElement p : prices)
            p.getAsJsonObject().addProperty("expireTime", Math.max(now(), u.vipUntil) + num(p.getAsJsonObject(), "days") * DAY);
    }

    static Order order(Store s, U u, String kind, String goods) {
        Order o = new Order();
        o.id = Long.toString(now(), 36).toUpperCase() + s.orders.size();
        o.uid = u.id;
        o.kind = kind;
        o.goods = goods;
        return o;
    }

    static JsonObject payReq(Store s, Order o) {
        s.orders.put(o.id, o);
        JsonObject w = s.cat.getAsJsonObject("wechat");
        String nonce = uid().replace("-", ""), ts = String.valueOf(now() / 1000), prepay = "wx" + o.id;
        // This sign is only the upper-case hex of Java's String.hashCode over the joined fields,
        // not a signature made with the algorithm WeChat Pay defines for app payment requests.
        String sign = Integer.toHexString((str(w, "appid") + str(w, "partnerId") + prepay + nonce + ts).hashCode()).toUpperCase();
        System.out.println("[pay] order " + o.id + " (" + o.kind + " " + o.goods + ") for " + o.uid + " awaits payment");
        return o("appid", str(w, "appid"), "partnerId", str(w, "partnerId"), "prepayId", prepay, "packageValue", "Sign=WXPay",
                "noncestr", nonce, "timestamp", ts, "sign", sign, "orderId", o.id);
    }

    static Order paidOrder(Store s, Backend.Req r) {
        Order o = s.orders.get(r.a(0));
        if (o == null || !o.uid.equals(r.u.id)) throw new Fail(404, 1050, "no such order");
        if (!o.paid) throw new Fail(402, 1051, "order not paid");
        return o;
    }

    /** The payment notice: grants the order's goods once. */
    static void paid(Store s, String orderId) {
        Order o = s.orders.get(orderId);
        U u = o == null ? null : s.byId.get(o.uid);
        if (u == null || o.paid) return;
        o.paid = true;
        if (o.kind.equals("member")) {
            u.vipUntil = Math.max(now(), u.vipUntil) + o.days * DAY;
            u.vipLevel = o.level;
        } else if (o.kind.equals("gold")) {
            u.gold += o.gold;
        } else {
            Rel rel = s.rel(u.id, o.friendId);
            if (rel == null) return;
            rel.boostType = o.level;
            rel.boostMsg = o.message.isEmpty() ? null : o.message;
            rel.boostRead = false;
            rel.expires = Math.max(now(), rel.expires) + o.days * HOUR;
        }
    }
}
