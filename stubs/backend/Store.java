// Part of the backend stand-in (see Backend): the in-memory store of what the app sends, and the
// views of its records in the field names the app's beans parse. Nothing is written to disk.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Records are JSON objects kept per kind ("user", "stream", "team", ...) under their "id". A fresh
 * store holds only what a new server would: categories, team industries, VIP features, the
 * system settings, one demo anchor with a few demo courses, a home banner of the first one and the
 * current quiz race.
 */
final class Store {
    /** Host that MQTT clients are told to connect to. */
    final String mqttHost;
    private final Map<String, Map<String, JsonObject>> mTables = new HashMap<>();
    private long mSeq;
    /** token -> user id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** upload key -> stored bytes */
    final Map<String, byte[]> blobs = new HashMap<>();
    /** MQTT topic -> ids of the clients subscribed to it */
    final Map<String, Set<String>> online = new HashMap<>();
    /** stream id -> chat messages published for it */
    final Map<String, List<JsonObject>> chat = new HashMap<>();

    Store(String mqttHost) {
        this.mqttHost = mqttHost;
        String[] categories = {"职场", "外语", "考试", "兴趣", "高考"};
        for (int i = 0; i < categories.length; i++) {
            put("category", object("name", categories[i], "sort", i + 1));
        }
        for (String industry : new String[]{"教育", "互联网", "金融", "医疗", "其他"}) {
            put("industry", object("name", industry));
        }
        put("vip", object("name", "微课", "price", "0", "status", "on"));
        put("vip", object("name", "文件上传", "price", "0", "status", "on"));
        String[][] settings = {{"usePlainPwd", "false"}, {"showGaokao", "false"},
                {"showHomeActivity", "false"}};
        for (String[] s : settings) {
            put("setting", object("key", s[0], "value", s[1]));
        }
        JsonObject anchor = put("user", object("phone", "", "displayName", "示例讲师",
                "description", "演示课程的讲师", "identStatus", "pass"));
        String uid = id(anchor);
        String category = id(all("category").get(0));
        JsonObject first = put("stream", object("user", uid, "title", "示例直播课", "description", "一节免费的演示直播课",
                "series", "single", "category", category, "scope", "public", "charge", 0, "isReplay", true,
                "startTime", "2030-01-01 20:00:00", "duration", "1h", "status", "ready"));
        put("stream", object("user", uid, "title", "示例回放课", "description", "一节已结束、可看回放的演示课",
                "series", "single", "category", category, "scope", "public", "charge", 0, "isReplay", true,
                "startTime", "2020-01-01 20:00:00", "duration", "1h", "status", "over"));
        put("stream", object("user", uid, "title", "示例收费课", "description", "一节收费的演示直播课",
                "series", "single", "category", id(all("category").get(1)), "scope", "public", "charge", 9.9,
                "isReplay", true, "startTime", "2030-01-02 20:00:00", "duration", "1h", "status", "ready"));
        put("quizRace", object("stream", id(first), "awards", 0, "isCurrentRace", true, "creator", uid));
        put("banner", object("type", "1", "image", "", "title", "示例直播课", "streamId", id(first), "countDown", 5));
    }

    // ---------------------------------------------------------------- records

    synchronized JsonObject put(String kind, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", String.format("%024x", ++mSeq));
            record.addProperty("createdAt", now());
        }
        record.addProperty("updatedAt", now());
        mTables.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(id(record), record);
        return record;
    }

    synchronized JsonObject get(String kind, String id) {
        Map<String, JsonObject> table = mTables.get(kind);
        return table == null || id == null ? null : table.get(id);
    }

    synchronized List<JsonObject> all(String kind) {
        Map<String, JsonObject> table = mTables.get(kind);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
    }

    synchronized List<JsonObject> find(String kind, Predicate<JsonObject> filter) {
        return all(kind).stream().filter(filter).collect(Collectors.toList());
    }

    synchronized JsonObject first(String kind, Predicate<JsonObject> filter) {
        List<JsonObject> found = find(kind, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    synchronized void remove(String kind, String id) {
        Map<String, JsonObject> table = mTables.get(kind);
        if (table != null) {
            table.remove(id);
        }
    }

    synchronized String newId() {
        return String.format("%024x", ++mSeq);
    }

    JsonObject userByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : first("user", u -> phone.equals(string(u, "phone")));
    }

    // ---------------------------------------------------------------- views

    /** The signed-in user as UserInfo parses it. */
    JsonObject userView(JsonObject u) {
        JsonObject v = object("uid", id(u), "phone", string(u, "phone"), "displayName", string(u, "displayName"),
                "avatarUrl", string(u, "avatarUrl"), "description", string(u, "description"),
                "realName", string(u, "realName"), "gender", u.has("gender") && u.get("gender").getAsBoolean(),
                "birthday", u.has("birthday") ? string(u, "birthday") : "0001-01-01 00:00:00",
                "more", more(u), "thirdpart", u.has("thirdpart") ? u.get("thirdpart") : new JsonArray());
        if (u.has("identificate")) {
            v.add("identificate", u.get("identificate"));
        }
        String uid = id(u);
        JsonObject org = first("org", o -> uid.equals(string(o, "manager")));
        boolean admin = org != null;
        if (!admin) {
            org = first("org", o -> member(o, uid) != null);
        }
        String teacher = admin || org == null ? "" : string(member(org, uid), "joined"); // acceptApply or acceptInvite
        JsonObject open = admin || org != null ? null : first("msg", m -> m.has("extinfo")
                && "commit".equals(string(m.getAsJsonObject("extinfo"), "status"))
                && (uid.equals(string(m, "sender")) && "identAd".equals(string(m, "jumpto"))
                || uid.equals(string(m, "to")) && "identAnc".equals(string(m, "jumpto"))));
        if (open != null) { // an open application or invitation: a teacher still waiting
            org = get("org", string(open.getAsJsonObject("extinfo"), "orgId"));
            teacher = "identAd".equals(string(open, "jumpto")) ? "apply" : "invite";
        }
        if (org != null) {
            JsonArray individuals = new JsonArray();
            if (org.has("members")) {
                org.getAsJsonArray("members").forEach(individuals::add);
            }
            v.add("ident4Org", object("orgId", id(org), "orgName", string(org, "orgName"), "role", admin ? "admin" : "teacher",
                    "status", admin ? string(org, "status") : teacher, "orgInfo", object("orgId", id(org),
                            "orgName", string(org, "orgName"), "logo", string(org, "logo"), "comName", string(org, "comName"),
                            "licenseId", string(org, "licenseId"), "licensePhotos", string(org, "licensePhotos"),
                            "individualUser", individuals)));
        }
        return v;
    }

    /** UserInfoMore: identification status and the (never paid) wallet. */
    JsonObject more(JsonObject u) {
        return object("identStatus", u.has("identStatus") ? string(u, "identStatus") : "init", "remainTime", 0,
                "balance", 0, "avaMoney", 0, "subIncome", 0, "dstIncome", 0, "orgIncome", 0,
                "raceIncome", 0, "isDistributor", false, "isSigned", "false");
    }

    /** The short form of a user that stream, card and message beans parse. */
    JsonObject person(String uid) {
        JsonObject u = get("user", uid);
        if (u == null) {
            return object("id", uid);
        }
        return object("id", uid, "_id", uid, "uuid", uid, "displayName", string(u, "displayName"),
                "avatarUrl", string(u, "avatarUrl"), "description", string(u, "description"), "phone", string(u, "phone"),
                "isIdentified", "pass".equals(string(u, "identStatus")));
    }

    /** A stream as StreamItem / StreamShowResult parse it, seen by the given user (may be null). */
    JsonObject streamView(JsonObject st, String viewer) {
        JsonObject v = st.deepCopy();
        String id = id(st);
        String owner = string(st, "user");
        v.addProperty("_id", id);
        v.add("user", person(owner));
        v.addProperty("chatUrl", mqttHost);
        v.addProperty("chatChannel", "stream/" + id);
        v.addProperty("isSeries", "serParent".equals(string(st, "series")));
        v.addProperty("isChild", st.has("parent"));
        v.addProperty("isPassword", !string(st, "pwd").isEmpty());
        v.addProperty("subcount", find("sub", x -> id.equals(string(x, "stream"))).size());
        v.addProperty("isSubOrOwn", viewer != null && (viewer.equals(owner) || subscribed(viewer, id)));
        v.addProperty("uploadUrl", "rtmp://" + mqttHost + "/live/");
        v.addProperty("streamUrl", "rtmp://" + mqttHost + "/live/" + id);
        v.addProperty("timeStamp", stamp(st));
        JsonObject quiz = first("quizRace", q -> id.equals(string(q, "stream")));
        if (quiz != null) {
            v.addProperty("quizRace", id(quiz));
        }
        if (!owner.equals(viewer)) {
            v.remove("pwd");
        }
        return v;
    }

    /** A user's membership {user, payType, joinTime} of an organisation, or null. */
    static JsonObject member(JsonObject org, String uid) {
        if (org == null || !org.has("members")) {
            return null;
        }
        for (JsonElement m : org.getAsJsonArray("members")) {
            if (uid.equals(string(m.getAsJsonObject(), "user"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    boolean subscribed(String uid, String streamId) {
        return first("sub", x -> uid.equals(string(x, "user")) && streamId.equals(string(x, "stream"))) != null;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) value) {
                a.add(json(o));
            }
            return a;
        }
        return new JsonPrimitive(value.toString());
    }

    static String id(JsonObject o) {
        return string(o, "id");
    }

    /** A string field, "" when missing or null. */
    static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(string(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
        }
        return list;
    }

    static JsonArray addTo(JsonObject o, String key, String value) {
        Set<String> set = new LinkedHashSet<>(strings(o.get(key)));
        set.add(value);
        o.add(key, json(new ArrayList<>(set)));
        return o.getAsJsonArray(key);
    }

    static void removeFrom(JsonObject o, String key, String value) {
        List<String> list = strings(o.get(key));
        list.remove(value);
        o.add(key, json(list));
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Seconds since the epoch of a record's creation. */
    static int stamp(JsonObject o) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return (int) (f.parse(string(o, "createdAt")).getTime() / 1000);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
