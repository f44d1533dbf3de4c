// Stand-in for the app's backend server: the in-memory store (users, friendships, pebbles, orders) and the JSON views of it.
package com.jalritec.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    /** Answers the app sends as a JSON array inside a string, kept as arrays. */
    static final Set<String> LISTS = Set.of("albumPictures", "skills", "idPictures");
    /** Answers that only the user sees. */
    static final Set<String> PRIVATE = Set.of("email", "idPictures", "MBTIPreference", "contact", "userName");

    /** A user; p holds the answers stored by PATCH /api/user/preference. */
    static class U {
        String id, phone, prefix, im, invite, invitedBy, review, vipLevel;
        JsonObject p = new JsonObject();
        int gold;
        long created = now(), updated = created, lastSeen, vipUntil, filterUntil, flashUntil, signedIn;
        boolean hiddenF, onlineF, invitePopupShown, rejectTold, forceOk = true;
        int iceShown;
        Double lat, lng;
        final Map<String, Integer> used = new HashMap<>();     // "day|what" -> count
        final Map<String, Long> until = new HashMap<>();       // unlocks: "seenMe", "signal:<id>"
        final Map<String, Long> dots = new HashMap<>();        // red dot type -> hidden at
        final Map<String, Long> seenBy = new LinkedHashMap<>(); // viewer id -> time
        final Set<String> passed = new HashSet<>(), viewed = new HashSet<>(), popovers = new HashSet<>();
        List<String> batch = new ArrayList<>(), sorting;
        String batchDay;

        int usedToday(String what) { return used.getOrDefault(today() + "|" + what, 0); }
        void use(String what) { used.merge(today() + "|" + what, 1, Integer::sum); }
        boolean vip() { return vipUntil > now(); }
        boolean unlocked(String what) { return until.getOrDefault(what, 0L) > now(); }
    }

    /** Two users: pending (from asked to), friends, rejected (by to) or blocked (by from). */
    static class Rel {
        String from, to, state = "pending", type, boostType, boostMsg, lastMsg, lastFrom;
        long at = now(), answered, expires, lastAt;
        boolean boostRead = true, lucky, newForFrom = true, newForTo = true;
        final Map<String, Integer> unread = new HashMap<>(), compass = new HashMap<>();
        final Map<String, Long> compassAt = new HashMap<>();
        String other(String uid) { return uid.equals(from) ? to : from; }
    }

    static class Peb {
        String id, userId, content; int type, position; long ts = now();
        JsonArray images = new JsonArray();
        final Set<String> likes = new LinkedHashSet<>();
        final Map<String, Long> lookers = new LinkedHashMap<>();
        boolean showSeen;
    }

    static class Order {
        String id, uid, kind, goods, friendId, message; int days, gold; String level; boolean paid;
    }

    static class Flash { String a, b; long at = now(); final Map<String, Integer> state = new HashMap<>(); }

    final Map<String, U> byPhone = new LinkedHashMap<>(), byId = new LinkedHashMap<>(), byToken = new HashMap<>(), byIm = new HashMap<>();
    final Map<String, String[]> logins = new HashMap<>();  // login token -> {phone, prefix, verified}
    final Map<String, String> codes = new HashMap<>();     // phone -> SMS code
    final Map<String, String> deleted = new HashMap<>();   // phone -> "reasonCode: reason" of a deleted account
    final Map<String, Rel> rels = new HashMap<>();
    final Map<String, Peb> pebbles = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Set<String>> eventSignups = new HashMap<>(), eventLikes = new HashMap<>();
    final Map<String, JsonObject> ratings = new HashMap<>();
    final List<Flash> flashes = new ArrayList<>();
    final Random random = new Random();
    JsonObject cat;
    String base;
    /** The operator's assistant account ("Nine"): it can be viewed and written to, never matched. */
    final U nine = new U();

    void load(String base) {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/catalogue.json")) {
            String text = new String(Objects.requireNonNull(in, "catalogue.json not on the class path").readAllBytes(), StandardCharsets.UTF_8);
            text = text.replace("{base}", base);
            cat = JsonParser.parseString(text.replace("{img}", str(JsonParser.parseString(text).getAsJsonObject(), "img"))).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // Event times are given in days from the server's start.
        for (JsonElement e : cat.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            long start = now() + (long) (ev.get("startDays").getAsDouble() * DAY);
            ev.addProperty("startTime", String.valueOf(start));
            ev.addProperty("endTime", start + ev.get("hours").getAsLong() * HOUR);
        }
        for (JsonElement e : cat.getAsJsonArray("messages"))
            e.getAsJsonObject().addProperty("updatedAt", String.valueOf(now() - e.getAsJsonObject().get("daysAgo").getAsLong() * DAY));
        JsonObject n = cat.getAsJsonObject("nine");
        nine.id = str(n, "id");
        nine.p = n.getAsJsonObject("profile");
        nine.review = "fully_verified";
    }

    // ---- small helpers ----
    static long now() { return System.currentTimeMillis(); }
    static String today() { return LocalDate.now().toString(); }
    static long nextMidnight() { return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }
    static String iso(long t) { return Instant.ofEpochMilli(t).toString(); }
    static String uid() { return UUID.randomUUID().toString(); }
    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static boolean bool(JsonObject o, String k) { return "true".equals(str(o, k)); }
    static int num(JsonObject o, String k) { return toInt(str(o, k)); }
    static int toInt(String v) { try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return 0; } }

    static JsonElement j(Object x) { return x instanceof JsonElement ? (JsonElement) x : x == null ? JsonNull.INSTANCE : GSON.toJsonTree(x); }
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }
    static JsonObject data(Object d) { return o("code", 0, "message", "success", "data", d); }
    static JsonArray arr(Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(j(x))); return a; }

    /** A refusal: the HTTP status and the app's error JSON {error:{code,message}}. */
    static class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
    }
    static Fail fail(int code, String msg) { return new Fail(400, code, msg); }

    JsonObject fc(String block) { return cat.getAsJsonObject("featureConfigs").getAsJsonObject(block); }
    int fcInt(String block, String k) { return num(fc(block), k); }

    // ---- users ----
    U user(String id) { U u = id.equals(nine.id) ? nine : byId.get(id); if (u == null) throw new Fail(404, 1029, "user not found"); return u; }

    /** incomplete until two album photos and the real picture are stored; then the operator's review decides. */
    static String status(U u) {
        JsonElement album = u.p.get("albumPictures");
        if (album == null || !album.isJsonArray() || album.getAsJsonArray().size() < 2 || str(u.p, "realPicture").isEmpty()) return "incomplete_registration";
        return u.review == null ? "unverified" : u.review;
    }
    static boolean verified(U u) { return "fully_verified".equals(status(u)); }

    void spend(U u, int price) {
        if (u.gold < price) throw fail(1040, "not enough crayons");
        u.gold -= price;
    }

    /** Uses one of today's free uses of what, else spends price when pay is set; false when neither is possible. */
    boolean quota(U u, String what, int free, boolean pay, int price) {
        if (u.usedToday(what) < free) { u.use(what); return true; }
        if (!pay) return false;
        spend(u, price);
        return true;
    }

    static String avatar(U u) {
        JsonElement a = u.p.get("albumPictures");
        return a != null && a.isJsonArray() && a.getAsJsonArray().size() > 0 ? a.getAsJsonArray().get(0).getAsString() : str(u.p, "realPicture");
    }
    static int age(U u) {
        Matcher m = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})").matcher(str(u.p, "age"));
        if (!m.find()) return 0;
        LocalDate b = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        return java.time.Period.between(b, LocalDate.now()).getYears();
    }
    static boolean online(U u) { return !bool(u.p, "hiddenOnlineStatus") && now() - u.lastSeen < 5 * 60_000; }

    /** The user as another user sees it (the field names of the app's profile beans). */
    JsonObject pub(U u, U viewer) {
        JsonObject r = new JsonObject();
        u.p.entrySet().forEach(e -> { if (!PRIVATE.contains(e.getKey())) r.add(e.getKey(), e.getValue()); });
        Rel rel = viewer == null ? null : rel(viewer.id, u.id);
        String st = status(u);
        r.addProperty("id", u.id);
        r.addProperty("avatar", avatar(u));
        r.addProperty("createdAt", iso(u.created));
        r.addProperty("createdAtTimeStamp", u.created);
        r.addProperty("updatedAt", iso(u.updated));
        r.addProperty("registrationStatus", st);
        r.addProperty("verified", "fully_verified".equals(st));
        r.addProperty("vipLevel", u.vip() ? u.vipLevel : "");
        r.addProperty("online", online(u));
        r.addProperty("emotionalCompass", rel == null ? 0 : rel.compass.getOrDefault(viewer.id, 0));
        r.addProperty("emotionalCompassExpiry", rel == null ? 0 : rel.compassAt.getOrDefault(viewer.id, 0L));
        r.addProperty("compassState", compassState(rel, viewer));
        r.addProperty("compass", compassState(rel, viewer) == 2);
        return r;
    }

    /** The signed-in user's own record (UserInfoBean). */
    JsonObject me(U u) {
        JsonObject r = pub(u, null);
        for (String k : PRIVATE) if (u.p.has(k)) r.add(k, u.p.get(k));
        r.addProperty("gold", String.valueOf(u.gold));
        r.addProperty("isVip", u.vip());
        r.addProperty("vipLevel", u.vip() ? u.vipLevel : "");
        r.addProperty("vipExpireTime", u.vip() ? String.valueOf(u.vipUntil) : "");
        r.addProperty("advancedFilter", u.filterUntil > now());
        r.addProperty("advancedFilterExpireAt", u.filterUntil > now() ? String.valueOf(u.filterUntil) : "");
        r.addProperty("hiddenFeature", u.hiddenF);
        r.addProperty("hiddenOnlineStatusFeature", u.onlineF);
        r.addProperty("signIn", LocalDate.ofInstant(Instant.ofEpochMilli(u.signedIn), ZoneId.systemDefault()).toString().equals(today()));
        return r;
    }

    // ---- relations ----
    static String key(String a, String b) { return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a; }
    Rel rel(String a, String b) { return rels.get(key(a, b)); }
    boolean friends(String a, String b) { Rel r = rel(a, b); return r != null && r.state.equals("friends"); }
    List<Rel> relsOf(String uid, String state) {
        List<Rel> l = new ArrayList<>();
        for (Rel r : rels.values()) if ((r.from.equals(uid) || r.to.equals(uid)) && r.state.equals(state) && byId.containsKey(r.other(uid))) l.add(r);
        l.sort((x, y) -> Long.compare(Math.max(y.answered, y.at), Math.max(x.answered, x.at)));
        return l;
    }
    static int compassState(Rel r, U viewer) {
        if (r == null || viewer == null || !r.compass.containsKey(viewer.id) || r.compassAt.get(viewer.id) < now()) return 0;
        Integer other = r.compass.get(r.other(viewer.id));
        return other != null && other.equals(r.compass.get(viewer.id)) && r.compassAt.get(r.other(viewer.id)) > now() ? 2 : 1;
    }
    String remainder(Rel r) { long h = Math.max(0, (r.expires - now()) / HOUR); return h + "h"; }

    void drop(U u) {
        byPhone.remove(u.phone); byId.remove(u.id); byIm.remove(u.im);
        byToken.values().removeIf(x -> x == u);
        rels.values().removeIf(r -> r.from.equals(u.id) || r.to.equals(u.id));
        pebbles.values().removeIf(p -> p.userId.equals(u.id));
        eventSignups.values().forEach(s -> s.remove(u.id));
    }

    // ---- matching ----
    static double[] latLng(String s) {
        Matcher m = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)").matcher(s == null ? "" : s);
        return m.find() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }
    static double km(double la1, double lo1, double la2, double lo2) {
        double dla = Math.toRadians(la2 - la1), dlo = Math.toRadians(lo2 - lo1);
        double a = Math.pow(Math.sin(dla / 2), 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(dlo / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
    static boolean wants(U u, U other) {
        String pref = str(u.p, "genderPreference");
        return pref.isEmpty() || pref.equals("everyone") || pref.equals(str(other.p, "gender"));
    }
    static boolean ageOk(U u, U other) {
        Matcher m = Pattern.compile("\\d+").matcher(str(u.p, "agePreference"));
        int a = age(other);
        if (!m.find() || a == 0) return true;
        int lo = Integer.parseInt(m.group());
        Integer hi = m.find() && !str(u.p, "agePreference").contains(">") ? Integer.valueOf(m.group()) : null;
        return a >= lo && (hi == null || a <= hi);
    }
    static boolean nearOk(U u, U other) {
        Matcher m = Pattern.compile("\\d+").matcher(str(u.p, "locationPreference"));
        if (bool(u.p, "expandMatching") || !m.find() || u.lat == null || other.lat == null) return true;
        return km(u.lat, u.lng, other.lat, other.lng) <= Integer.parseInt(m.group());
    }
    /** Others that u may be shown: signed up, visible, not related to u, matching both ways, and u's filters. */
    List<U> candidates(U u) {
        List<U> l = new ArrayList<>();
        for (U x : byId.values()) {
            if (x == u || status(x).equals("incomplete_registration") || bool(x.p, "hidden") || rel(u.id, x.id) != null || u.passed.contains(x.id)) continue;
            if (!wants(u, x) || !wants(x, u) || !ageOk(u, x) || !ageOk(x, u) || !nearOk(u, x)) continue;
            if (u.filterUntil > now() && !str(u.p, "MBTIPreference").isEmpty() && !str(u.p, "MBTIPreference").contains("\"" + str(x.p, "MBTI") + "\"")) continue;
            l.add(x);
        }
        l.sort((a, b) -> meter(u, b).get("average").getAsInt() - meter(u, a).get("average").getAsInt());
        return l;
    }
    /** Compatibility in three layers: lifestyle, values, personality; a layer counts the answers both share. */
    JsonObject meter(U u, U x) {
        String[][] layers = {{"smoke", "alcohol", "height"}, {"seriousness", "priority", "education", "salary", "expect"}, {"MBTI", "horoscope", "hometown"}};
        int[] score = new int[3];
        for (int i = 0; i < 3; i++) {
            int same = 0, both = 0;
            for (String k : layers[i]) {
                String a = str(u.p, k), b = str(x.p, k);
                if (a.isEmpty() || b.isEmpty()) continue;
                both++;
                if (a.equals(b) || (k.equals("MBTI") && str(u.p, "MBTIPreference").contains("\"" + b + "\""))) same++;
            }
            score[i] = both == 0 ? 50 : 100 * same / both;
        }
        int avg = (score[0] + score[1] + score[2]) / 3;
        JsonObject msg = new JsonObject();
        for (JsonElement e : cat.getAsJsonArray("meterMessages"))
            if (avg >= e.getAsJsonObject().get("min").getAsInt()) { msg = e.getAsJsonObject(); break; }
        return o("average", avg, "layerOne", score[0], "layerTwo", score[1], "layerThree", score[2], "message", o("en", str(msg, "en"), "zh", str(msg, "zh")));
    }

    /** Up to 9 of u's best candidates in random order; a shuffle leaves out the current cards. */
    List<String> draw(U u, boolean shuffle) {
        List<U> c = candidates(u);
        if (shuffle) c.removeIf(x -> u.batch.contains(x.id));
        List<U> top = new ArrayList<>(c.subList(0, Math.min(c.size(), 18)));
        Collections.shuffle(top, random);
        List<String> ids = new ArrayList<>();
        for (U x : top.subList(0, Math.min(9, top.size()))) ids.add(x.id);
        return ids;
    }

    void deal(U u, List<String> ids) {
        u.batch = ids;
        u.batchDay = today();
        u.dots.remove("daily9");
    }
}
