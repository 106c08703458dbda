// Part of the backend stand-in (see Backend): the HTTP side. A route table (method + path pattern
// -> handler) over NanoHTTPD that answers the paths of the app's data.http.engine.ApiService from
// the in-memory Store, plus the upload server the app posts files to (/oss). Payments are taken as
// unpaid orders that nothing ever marks paid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Store.addTo;
import static backend.Store.number;
import static backend.Store.id;
import static backend.Store.json;
import static backend.Store.member;
import static backend.Store.object;
import static backend.Store.removeFrom;
import static backend.Store.string;
import static backend.Store.strings;

final class ApiServer extends NanoHTTPD {

    /** One request: its path variables and its parameters (query, form fields and JSON body merged). */
    static final class Call {
        final Map<String, String> vars = new HashMap<>();
        final JsonObject params = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        JsonElement body;
        String token;

        String string(String key) {
            return Store.string(params, key);
        }

        String var(String name) {
            return vars.get(name);
        }

        int integer(String key, int fallback) {
            try {
                return (int) Double.parseDouble(string(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean flag(String key) {
            return "true".equals(string(key));
        }
    }

    interface Handler {
        Object handle(Call c) throws Fail;
    }

    /** An error answer: HTTP status and the message the app shows. */
    static final class Fail extends Exception {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString().replace("**", ".+"));
        }
    }

    private final Store mStore;
    private final BiConsumer<String, JsonObject> mPublisher;
    private final List<Route> mRoutes = new ArrayList<>();
    private final Random mRandom = new Random();

    /**
     * @param publisher publishes a message on an MQTT topic (co-host requests, stream state,
     *                  audience numbers)
     */
    ApiServer(int port, Store store, BiConsumer<String, JsonObject> publisher) {
        super(store.mqttHost, port);
        mStore = store;
        mPublisher = publisher;
        routes();
    }

    String baseUrl() {
        return "http://" + mStore.mqttHost + ":" + getListeningPort();
    }

    private void route(String method, String path, Handler handler) {
        mRoutes.add(new Route(method, path, handler));
    }

    // ================================================================ the route table

    private void routes() {
        // app and configuration
        route("GET", "/api/config", this::config);
        route("GET", "/api/config/versionCheck", c -> data(object("apiVersion", "1",
                "latestAppVersion", c.string("version"), "upgradeLevel", 1, "downloadUrl", "")));
        route("GET", "/api/category", c -> data(object("items", json(mStore.all("category")))));
        route("GET", "/adv/banner", c -> data(json(mStore.find("banner", b -> c.string("type").equals(string(b, "type"))))));
        route("GET", "/api/userAdvance/vipList", c -> data(object("items", json(mStore.all("vip")))));
        route("GET", "/api/userAdvance/vip", c -> data(object("isVip", strings(me(c).get("vips")).contains(c.string("vip")))));
        route("GET", "/api/team/industry", c -> data(json(mStore.all("industry").stream()
                .map(i -> string(i, "name")).collect(Collectors.toList()))));

        // sign-up, sign-in and the account
        route("GET", "/api/message/smscode", this::smsCode);
        route("POST", "/sms/verifyCode", c -> {
            checkCode(c.string("phone"), c.string("authCode"), false);
            return ok();
        });
        route("POST", "/api/user", this::register);
        route("POST", "/api/user/login", this::login);
        route("POST", "/api/user/logout", c -> {
            mStore.tokens.remove(c.token);
            return ok();
        });
        Handler thirdParty = c -> {
            throw new Fail(403, "第三方账号登录不可用");
        };
        route("POST", "/user/thirdpart", thirdParty);
        route("POST", "/api/user/authThird", thirdParty);
        route("GET", "/api/user/info", c -> data(mStore.userView(me(c))));
        route("PUT", "/api/user/info", this::editUser);
        route("PUT", "/api/user/bind", this::bindPhone);
        route("PUT", "/api/user/forgotPwd", c -> {
            JsonObject u = mStore.userByPhone(c.string("phone"));
            if (u == null) {
                throw new Fail(404, "该手机号未注册");
            }
            checkCode(c.string("phone"), c.string("code"), true);
            u.addProperty("pwd", c.string("pwd"));
            return ok();
        });
        route("PUT", "/api/user/unbind", c -> {
            JsonObject u = me(c);
            JsonArray kept = new JsonArray();
            for (JsonElement t : u.has("thirdpart") ? u.getAsJsonArray("thirdpart") : new JsonArray()) {
                if (!c.string("type").equals(string(t.getAsJsonObject(), "type"))) {
                    kept.add(t);
                }
            }
            u.add("thirdpart", kept);
            return ok();
        });
        route("GET", "/api/user", this::users);
        route("GET", "/api/user/other", c -> {
            JsonObject u = mStore.userByPhone(c.string("phone"));
            if (u == null) {
                throw new Fail(404, "该手机号未注册");
            }
            JsonObject v = mStore.person(id(u));
            v.addProperty("uid", id(u));
            return data(v);
        });
        route("GET", "/api/userAdvance/identificate/info", c -> data(mStore.more(me(c))));
        route("POST", "/api/userAdvance/identificate", c -> {
            JsonObject u = me(c);
            JsonObject ident = c.params.deepCopy();
            ident.addProperty("status", "commit");
            u.add("identificate", ident);
            u.addProperty("identStatus", "commit");
            if (ident.has("realName")) {
                u.addProperty("realName", string(ident, "realName"));
            }
            return ok();
        });
        route("PUT", "/api/userAdvance/identificate/verify", c -> {
            JsonObject u = userByIdOrToken(c.string("user"));
            u.addProperty("identStatus", c.string("status"));
            if (u.has("identificate")) {
                u.getAsJsonObject("identificate").addProperty("status", c.string("status"));
            }
            return ok();
        });

        // courses (streams)
        route("GET", "/api/stream", this::streams);
        route("POST", "/api/stream", this::createStream);
        route("GET", "/api/stream/{id}/info", c -> data(mStore.streamView(stream(c.var("id")), uid(c))));
        route("PUT", "/api/stream/{id}/info", this::editStream);
        route("PUT", "/v4/draft/editable", c -> ok());
        route("DELETE", "/api/stream/{id}", c -> {
            JsonObject st = ownStream(c, c.var("id"));
            for (JsonObject child : mStore.find("stream", x -> id(st).equals(string(x, "parent")))) {
                mStore.remove("stream", id(child));
            }
            mStore.remove("stream", id(st));
            return object("success", true);
        });
        route("GET", "/api/stream/home", this::home);
        route("GET", "/api/stream/explore", c -> {
            JsonArray groups = new JsonArray();
            for (JsonObject cat : mStore.all("category")) {
                List<JsonObject> in = published(st -> id(cat).equals(string(st, "category")));
                if (!in.isEmpty()) {
                    groups.add(object("category", id(cat), "streams", views(in, uid(c))));
                }
            }
            return data(object("items", groups));
        });
        route("GET", "/api/stream/watchCheck", c -> {
            JsonObject st = stream(c.string("stream"));
            String uid = uid(c);
            if (number(st, "charge") > 0 && !string(st, "user").equals(uid) && (uid == null || !mStore.subscribed(uid, id(st)))) {
                throw new Fail(403, "请先报名该课程");
            }
            return ok();
        });
        route("POST", "/api/stream/startWatch", c -> watch(c, true));
        route("POST", "/api/stream/stopWatch", c -> watch(c, false));
        route("GET", "/api/stream/liveCheck", c -> {
            JsonObject st = ownStream(c, c.string("stream"));
            return "over".equals(string(st, "status")) ? object("code", 701, "msg", "该课程已结束") : ok();
        });
        route("POST", "/api/stream/startLive", c -> live(c, "live", "stream.publish"));
        route("POST", "/api/stream/pauseLive", c -> live(c, "pause", "stream.pause"));
        route("POST", "/api/stream/stopLive", c -> live(c, "over", "stream.unpublish"));
        route("POST", "/api/stream/thumbUp", c -> {
            JsonObject st = stream(c.string("stream"));
            st.addProperty("likeCount", (int) number(st, "likeCount") + 1);
            return ok();
        });
        route("POST", "/api/subscribe", this::subscribe);
        route("POST", "/api/subscribe/checkPwd", c ->
                object("success", string(stream(c.string("stream")), "pwd").equals(c.string("pwd"))));
        route("GET", "/api/message/chatmsg", c -> {
            List<JsonObject> all = mStore.chat.getOrDefault(c.string("stream"), new ArrayList<>());
            return data(page(c, all.stream().filter(m -> c.string("type").isEmpty() || c.string("type").equals(string(m, "type")))
                    .collect(Collectors.toList())));
        });

        // live audience and co-host (rtc) requests over MQTT
        route("GET", "/api/mqtt/userlist", c -> data(page(c, online(c.string("topic")).stream().map(uid -> {
            JsonObject p = mStore.person(uid);
            return object("userid", uid, "displayName", string(p, "displayName"), "avatarUrl", string(p, "avatarUrl"));
        }).collect(Collectors.toList()))));
        route("GET", "/api/mqtt/online", c -> data(online(c.string("topic")).size()));
        route("POST", "/stream/rtc/apply", c -> rtc(c, "rtc.apply", null));
        route("POST", "/stream/rtc/accept", c -> rtc(c, "rtc.accept", mStore.newId()));
        route("POST", "/stream/rtc/cancel", c -> rtc(c, "rtc.cancel", c.string("room")));

        // uploads
        route("GET", "/api/file/police", c -> {
            String policy = Base64.getEncoder().encodeToString(object("owner", id(me(c)))
                    .toString().getBytes(StandardCharsets.UTF_8));
            return data(object("host", baseUrl() + "/oss", "OSSAccessKeyId", "backend", "policy", policy,
                    "signature", Store.md5(policy), "saveName", mStore.newId(), "startsWith", "upload/"));
        });
        route("POST", "/oss", this::upload);
        route("POST", "/upload/thumbnail", c -> {
            JsonObject st = ownStream(c, c.string("streamId"));
            String url = keep("thumbnail/" + mStore.newId(), file(c));
            st.addProperty("thumbnailUrl", url);
            return object("url", url);
        });
        route("GET", "/api/file/list", c -> {
            String uid = id(me(c));
            return data(page(c, mStore.find("file", f -> uid.equals(string(f, "owner")) && c.string("type").equals(string(f, "type")))));
        });
        route("DELETE", "/api/file/{fid}/{type}", c -> {
            JsonObject f = mStore.get("file", c.var("fid"));
            if (f == null || !string(f, "owner").equals(id(me(c)))) {
                throw new Fail(404, "文件不存在");
            }
            mStore.remove("file", id(f));
            return ok();
        });

        // messages
        route("GET", "/api/message/list", c -> {
            String uid = id(me(c));
            return data(page(c, newest(mStore.find("msg", m -> uid.equals(string(m, "to")))).stream()
                    .map(this::messageView).collect(Collectors.toList())));
        });
        // A message is unread (status 1) until it is opened and marked read (status 2), as the
        // app's message pages read it.
        route("PUT", "/api/message/{id}/mark", c -> {
            myMessage(c, c.var("id")).addProperty("status", 2);
            return ok();
        });
        route("DELETE", "/api/message/{id}", c -> {
            // The app clears the whole list with one call, naming its first message.
            String to = string(myMessage(c, c.var("id")), "to");
            for (JsonObject m : mStore.find("msg", x -> to.equals(string(x, "to")))) {
                mStore.remove("msg", id(m));
            }
            return ok();
        });
        route("GET", "/api/message/unreadcount", c -> {
            String uid = id(me(c));
            return object("count", mStore.find("msg", m -> uid.equals(string(m, "to")) && number(m, "status") == 1).size());
        });
        route("POST", "/api/message/msg", c -> {
            myMessage(c, c.string("msgid")).getAsJsonObject("extinfo").addProperty("status", c.string("status"));
            return object("success", true);
        });

        // payments: orders are created and stay unpaid
        route("POST", "/api/payment/ali", c -> {
            JsonObject t = trade(c);
            return data(object("sign", "out_trade_no=" + string(t, "outTradeNo") + "&total_amount=" + string(t, "money")));
        });
        route("POST", "/api/payment/weixin", c -> {
            JsonObject t = trade(c);
            return data(object("appid", "", "partnerid", "", "prepayid", string(t, "outTradeNo"), "noncestr", mStore.newId(),
                    "timestamp", System.currentTimeMillis() / 1000, "sign", Store.md5(string(t, "outTradeNo")),
                    "out_trade_no", string(t, "outTradeNo")));
        });
        route("GET", "/api/trade/info", c -> {
            String uid = id(me(c));
            JsonObject t = mStore.first("trade", x -> c.string("order").equals(string(x, "outTradeNo")) && uid.equals(string(x, "user")));
            if (t == null) {
                throw new Fail(404, "订单不存在");
            }
            return data(object("status", "paid".equals(string(t, "status"))));
        });
        route("GET", "/3/voucher", c -> {
            me(c);
            throw new Fail(404, "充值卡无效");
        });
        route("GET", "/api/trade/sub", c -> {
            String uid = id(me(c));
            return data(page(c, newest(mStore.find("trade", t -> uid.equals(string(t, "user"))
                    && "sub".equals(string(t, "tradeType")) && "paid".equals(string(t, "status"))))));
        });
        route("GET", "/api/trade/charge", c -> {
            String uid = id(me(c));
            return data(page(c, newest(mStore.find("trade", t -> uid.equals(string(t, "user"))
                    && string(t, "tradeType").startsWith("c"))).stream().map(t -> {
                JsonObject v = t.deepCopy();
                v.addProperty("displayName", string(mStore.get("user", uid), "displayName"));
                v.addProperty("timeStamp", String.valueOf(Store.stamp(t)));
                return v;
            }).collect(Collectors.toList())));
        });

        // income: nothing is ever paid, so the figures stay 0
        route("GET", "/api/account/draws", c -> {
            String uid = id(me(c));
            return data(page(c, mStore.find("draw", x -> uid.equals(string(x, "user")))));
        });
        route("GET", "/api/account/streams/income/statistics", c -> {
            me(c);
            return data(object("subsMoney", 0, "drawedMoney", 0, "availableMoney", 0, "unSettleMoney", 0));
        });
        route("GET", "/api/account/income/streams", c -> {
            if ("dst".equals(c.string("type"))) {
                // a distributor's courses are those open to distribution (as dstRelate finds them);
                // this list is read without the envelope (DistributionRewordList)
                return dataAndItems(page(c, views(newest(published(st -> "true".equals(string(st, "isDst")))), id(me(c)))));
            }
            String uid = id(me(c));
            // an organisation's admin asks for an anchor's with their userId
            String owner = c.string("userId").isEmpty() ? uid : c.string("userId");
            return data(page(c, newest(mStore.find("stream", st -> owner.equals(string(st, "user")) && !st.has("parent")))
                    .stream().map(st -> {
                        JsonObject v = mStore.streamView(st, uid);
                        v.addProperty("streamId", id(st));
                        v.addProperty("income", "0");
                        return v;
                    }).collect(Collectors.toList())));
        });

        // live quiz
        route("GET", "/api/stream/current/quizRace", this::currentQuiz);
        route("GET", "/api/race/status/{id}", c -> {
            JsonObject race = mStore.get("quizRace", c.var("id"));
            if (race == null) {
                throw new Fail(404, "竞答不存在");
            }
            return object("isLate", "live".equals(string(mStore.get("stream", string(race, "stream")), "status")));
        });
        route("GET", "/api/race/ranking", c -> json(mStore.all("award").stream()
                .sorted(Comparator.comparingDouble(a -> -number(a, "awards"))).collect(Collectors.toList())));
        route("POST", "/api/raceIdent/check", c -> {
            JsonObject u = me(c);
            if (c.string("code").trim().isEmpty()) {
                throw new Fail(400, "请填写验证信息");
            }
            u.addProperty("raceIdent", c.string("code"));
            // kept with the user the app names, as the answer route keeps its answers
            mStore.put("raceIdent", object("user", c.string("user"), "code", c.string("code")));
            // a checked code signs the user up for the current race
            JsonObject race = mStore.first("quizRace", q -> q.get("isCurrentRace").getAsBoolean());
            if (race != null && !mStore.subscribed(id(u), string(race, "stream"))) {
                mStore.put("sub", object("user", id(u), "stream", string(race, "stream")));
            }
            return ok();
        });
        route("POST", "/api/quizRace/{id}/add", c -> {
            mStore.put("answer", object("race", c.var("id"), "user", c.string("user"), "answer", c.string("answer"),
                    "reviCard", c.flag("reviCard")));
            return ok();
        });
        route("GET", "/api/quizRace/withdraw/records", c -> {
            String uid = id(me(c));
            return object("items", json(mStore.find("withdraw", w -> uid.equals(string(w, "user")))));
        });
        route("POST", "/api/inviteCode/create", c -> {
            String uid = id(me(c));
            JsonObject code = mStore.first("inviteCode", x -> uid.equals(string(x, "user")) && c.string("streamId").equals(string(x, "stream")));
            if (code == null) {
                code = mStore.put("inviteCode", object("user", uid, "stream", c.string("streamId"), "used", false,
                        "code", String.format("%06d", mRandom.nextInt(1000000))));
                code.addProperty("_id", id(code));
            }
            return object("success", true, "inviteCode", code);
        });
        route("POST", "/api/inviteCode/used", c -> {
            String uid = id(me(c));
            return object("used", mStore.first("revive", r -> uid.equals(string(r, "user"))) != null);
        });
        route("POST", "/api/revive/create", c -> {
            String uid = id(me(c));
            JsonObject code = mStore.first("inviteCode", x -> c.string("code").equals(string(x, "code")));
            if (code == null || uid.equals(string(code, "user"))) {
                throw new Fail(404, "邀请码无效");
            }
            if (mStore.first("revive", r -> uid.equals(string(r, "user"))) != null) {
                throw new Fail(400, "邀请码已使用");
            }
            mStore.put("revive", object("user", uid, "owner", string(code, "user"), "code", string(code, "code")));
            return object("success", true, "count", revives(string(code, "user")));
        });
        route("GET", "/api/revive/counter/{streamId}", c -> object("success", true, "count", revives(id(me(c)))));

        // organisations
        route("POST", "/api/organization/create", c -> {
            JsonObject u = me(c);
            JsonObject old = myOrg(id(u));
            if (old != null && !"reject".equals(string(old, "status"))) {
                throw new Fail(400, "您已提交过机构认证");
            }
            if (old != null) {
                mStore.remove("org", id(old));
            }
            JsonObject org = c.params.deepCopy();
            org.remove("id");
            org.addProperty("manager", id(u));
            org.addProperty("status", "commit");
            mStore.put("org", org);
            return ok();
        });
        route("POST", "/api/organization/info", c -> data(orgView(org(c.string("orgId")))));
        route("PUT", "/api/organization/verify", c -> {
            JsonObject org = myOrg(id(userByIdOrToken(c.string("user"))));
            if (org == null) {
                throw new Fail(404, "机构不存在");
            }
            org.addProperty("status", c.string("status"));
            return ok();
        });
        route("DELETE", "/user/identificate/apply", c -> {
            JsonObject org = myOrg(id(me(c)));
            if (org == null || "pass".equals(string(org, "status"))) {
                throw new Fail(404, "没有待审核的机构认证");
            }
            mStore.remove("org", id(org));
            return ok();
        });
        route("POST", "/api/organization/handle", this::orgHandle);
        route("POST", "/api/organization/applylist", c -> {
            String uid = id(me(c));
            return page(c, newest(mStore.find("msg", m -> uid.equals(string(m, "sender")) && "identAd".equals(string(m, "jumpto"))))
                    .stream().map(this::applyView).collect(Collectors.toList()));
        });
        route("POST", "/api/organization/userlist", c -> {
            JsonObject org = myOrg(id(me(c)));
            if (org == null) {
                throw new Fail(404, "您还没有机构");
            }
            String benefit = c.string("benefitType");
            return data(page(c, members(org).stream().filter(m -> !Arrays.asList("organization", "individual")
                    .contains(benefit) || benefit.equals(string(m, "payType")))
                    .map(m -> anchorView(string(m, "user"), m)).collect(Collectors.toList())));
        });
        route("GET", "/api/organization/list", c -> data(page(c, mStore.find("org", o -> "pass".equals(string(o, "status"))
                && string(o, "orgName").contains(c.string("keyWords"))).stream().map(o -> {
            JsonObject manager = mStore.get("user", string(o, "manager"));
            return object("id", id(o), "orgId", id(o), "orgName", string(o, "orgName"), "logo", string(o, "logo"),
                    "phone", string(manager, "phone"), "realName", string(o, "realName"),
                    "identificate", object("tags", o.get("tags"), "introduce", string(o, "introduce"), "status", string(o, "status")));
        }).collect(Collectors.toList()))));
        route("PATCH", "/user/identificate/apply/{id}", c -> {
            JsonObject m = mStore.get("msg", c.var("id"));
            if (m == null || !id(me(c)).equals(string(m, "sender"))) {
                throw new Fail(404, "申请不存在");
            }
            if ("delete".equals(c.string("type"))) {
                mStore.remove("msg", id(m));
            } else {
                m.getAsJsonObject("extinfo").addProperty("status", c.string("type"));
            }
            return object("success", true);
        });

        // teams
        route("POST", "/api/team/create", c -> {
            JsonObject u = me(c);
            if (c.string("name").trim().isEmpty()) {
                throw new Fail(400, "请填写团队名称");
            }
            JsonObject team = object("name", c.string("name"), "industry", c.string("industry"), "avatarUrl", c.string("avatarUrl"),
                    "location", c.string("location"), "description", c.string("description"), "creater", id(u));
            mStore.put("team", team);
            team.addProperty("tid", id(team));
            return data(object("id", id(team)));
        });
        route("POST", "/api/team/edit", c -> {
            JsonObject team = ownTeam(c, c.string("id"));
            for (String key : new String[]{"name", "industry", "avatarUrl", "location", "description"}) {
                if (c.params.has(key)) {
                    team.addProperty(key, c.string(key));
                }
            }
            return ok();
        });
        route("POST", "/api/team/list", c -> {
            String uid = uid(c);
            return data(page(c, mStore.find("team", t -> string(t, "name").contains(c.string("key"))).stream()
                    .map(t -> object("id", id(t), "name", string(t, "name"), "avatarUrl", string(t, "avatarUrl"),
                            "membersCount", strings(t.get("members")).size() + 1, "userStatus", teamStatus(t, uid)))
                    .collect(Collectors.toList())));
        });
        route("POST", "/api/team/ulist", c -> {
            String uid = id(me(c));
            return data(page(c, myTeams(uid).stream().map(t -> object("id", id(t), "teamId", id(t),
                    "name", string(t, "name"), "avatarUrl", string(t, "avatarUrl"), "location", string(t, "location"),
                    "description", string(t, "description"), "membersCount", strings(t.get("members")).size() + 1,
                    "isAdmin", uid.equals(string(t, "creater")))).collect(Collectors.toList())));
        });
        route("GET", "/api/team/msglist", c -> {
            String uid = id(me(c));
            JsonObject page = page(c, newest(mStore.find("teamMsg", m -> uid.equals(string(m, "to")))));
            return data(page);
        });
        route("GET", "/api/team/info", c -> {
            JsonObject t = team(c.string("teamid"));
            JsonObject v = t.deepCopy();
            v.add("creater", mStore.person(string(t, "creater")));
            return data(v);
        });
        route("GET", "/api/team/userlist", c -> {
            JsonObject t = team(c.string("teamid"));
            List<JsonObject> people = new ArrayList<>();
            people.add(mStore.person(string(t, "creater")));
            for (String m : strings(t.get("members"))) {
                people.add(mStore.person(m));
            }
            return data(page(c, people));
        });
        route("POST", "/api/team/invite", c -> {
            JsonObject team = ownTeam(c, c.string("teamid"));
            int sent = 0;
            for (JsonElement e : c.params.has("ids") ? c.params.getAsJsonArray("ids") : new JsonArray()) {
                JsonObject u = mStore.userByPhone(e.isJsonObject() ? string(e.getAsJsonObject(), "phone") : e.getAsString());
                if (u == null || teamStatus(team, id(u)).equals("userin")) {
                    continue;
                }
                addTo(team, "invited", id(u));
                teamMessage(team, id(u), "invite", string(team, "creater"));
                sent++;
            }
            if (sent == 0) {
                throw new Fail(404, "被邀请的手机号还未注册");
            }
            return object("success", true);
        });
        route("POST", "/api/team/handle", this::teamHandle);

        // cards
        route("POST", "/api/card/create", c -> {
            JsonObject st = ownStream(c, c.string("streamId"));
            if (c.integer("total", 0) <= 0) {
                throw new Fail(400, "生成数量低于0张");
            }
            JsonObject card = mStore.put("card", object("stream", id(st), "producer", string(st, "user"),
                    "total", c.integer("total", 0), "discount", number(c.params, "discount"), "expireTime", c.string("expiration"),
                    "description", c.string("description")));
            return data(cardView(card, uid(c)));
        });
        route("GET", "/api/card/createlist", c -> {
            String uid = id(me(c));
            return data(page(c, newest(mStore.find("card", k -> uid.equals(string(k, "producer"))
                    && (c.string("streamid").isEmpty() || c.string("streamid").equals(string(k, "stream"))))).stream()
                    .map(k -> cardView(k, uid)).collect(Collectors.toList())));
        });
        route("GET", "/api/card/users", c -> data(page(c, strings(card(c.string("cardid")).get("users")).stream()
                .map(mStore::person).collect(Collectors.toList()))));

        // feedback
        route("POST", "/api/feedback", c -> {
            if (c.string("content").trim().isEmpty()) {
                throw new Fail(400, "请填写反馈内容");
            }
            mStore.put("feedback", object("user", uid(c), "content", c.string("content"), "contact", c.string("contact")));
            return object("success", true);
        });
        route("POST", "/api/feedback/report", c -> {
            stream(c.string("streamId"));
            mStore.put("report", object("user", uid(c), "stream", c.string("streamId"), "reason", c.string("reason"),
                    "pic", c.string("pic"), "contact", c.string("contact")));
            return object("success", true);
        });
    }

    // ================================================================ handlers

    private Object config(Call c) {
        JsonObject race = mStore.first("quizRace", q -> q.get("isCurrentRace").getAsBoolean());
        return object("data", object("items", json(mStore.all("setting"))), "quizRaceStatus", race != null,
                "quizMqttServerUrl", mStore.mqttHost, "quizRaceNeedSubscribe", true,
                "answerServerUrl", mStore.mqttHost + ":" + getListeningPort());
    }

    private Object smsCode(Call c) throws Fail {
        String phone = c.string("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "无效手机号码");
        }
        JsonObject u = mStore.userByPhone(phone);
        String type = c.string("type");
        if (("register".equals(type) || "binding".equals(type)) && u != null) {
            throw new Fail(400, "该手机号已注册");
        }
        if (("forgotPwd".equals(type) || "loginPhone".equals(type)) && u == null) {
            throw new Fail(404, "该手机号未注册");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mStore.smsCodes.put(phone, code);
        // The SMS gateway of the stand-in: the code is printed instead of sent.
        System.out.println("[backend] SMS code for " + phone + " (" + type + "): " + code);
        return object("code", 0, "msg", "验证码已发送");
    }

    private void checkCode(String phone, String code, boolean consume) throws Fail {
        if (code.isEmpty() || !code.equals(mStore.smsCodes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        if (consume) {
            mStore.smsCodes.remove(phone);
        }
    }

    private Object register(Call c) throws Fail {
        String phone = c.string("phone");
        if (mStore.userByPhone(phone) != null) {
            throw new Fail(400, "该手机号已注册");
        }
        if (c.string("pwd").isEmpty()) {
            throw new Fail(400, "请设置密码");
        }
        checkCode(phone, c.string("code"), true);
        mStore.put("user", object("phone", phone, "pwd", c.string("pwd"),
                "displayName", "用户" + phone.substring(phone.length() - 4)));
        return ok();
    }

    private Object login(Call c) throws Fail {
        JsonObject u = mStore.userByPhone(c.string("phone"));
        switch (c.string("type")) {
            case "phonePwd":
                if (u == null || !string(u, "pwd").equals(c.string("pwd"))) {
                    throw new Fail(400, "手机号或密码错误");
                }
                break;
            case "phoneCode":
                if (u == null) {
                    throw new Fail(404, "该手机号未注册");
                }
                checkCode(c.string("phone"), c.string("code"), true);
                break;
            default:
                throw new Fail(403, "第三方账号登录不可用");
        }
        String token = mStore.newId() + Long.toHexString(mRandom.nextLong());
        mStore.tokens.put(token, id(u));
        return data(object("token", token));
    }

    private Object editUser(Call c) throws Fail {
        JsonObject u = me(c);
        if ("editPwd".equals(c.string("type"))) {
            if (!string(u, "pwd").equals(c.string("oldPwd"))) {
                throw new Fail(400, "原密码错误");
            }
            u.addProperty("pwd", c.string("newPwd"));
            return ok();
        }
        for (String key : new String[]{"displayName", "description", "birthday", "avatarUrl", "realName"}) {
            if (c.params.has(key)) {
                u.addProperty(key, c.string(key));
            }
        }
        if (c.params.has("gender")) {
            u.addProperty("gender", c.flag("gender"));
        }
        return ok();
    }

    private Object bindPhone(Call c) throws Fail {
        JsonObject u = me(c);
        String phone = c.string("phone");
        JsonObject owner = mStore.userByPhone(phone);
        if (owner != null && owner != u) {
            throw new Fail(400, "该手机号已被其他账号绑定");
        }
        if (c.params.has("code")) {
            checkCode(phone, c.string("code"), true);
        } else if (c.string("password").isEmpty()) {
            throw new Fail(400, "请填写验证码");
        } else {
            u.addProperty("pwd", Store.md5(c.string("password")));
        }
        u.addProperty("phone", phone);
        return ok();
    }

    /** GET /api/user: the identified anchors ("ident") or the subscribers of a course ("subscribe"). */
    private Object users(Call c) throws Fail {
        if ("subscribe".equals(c.string("type"))) {
            String streamId = id(stream(c.string("stream")));
            return data(page(c, mStore.find("sub", x -> streamId.equals(string(x, "stream"))).stream()
                    .map(x -> mStore.person(string(x, "user"))).collect(Collectors.toList())));
        }
        String keyword = c.string("keyword");
        return data(page(c, mStore.find("user", u -> "pass".equals(string(u, "identStatus"))
                && (string(u, "displayName").contains(keyword) || string(u, "phone").contains(keyword))).stream()
                .map(u -> anchorView(id(u), null)).collect(Collectors.toList())));
    }

    /** GET /api/stream: one list handler for the many list types the app asks for. */
    private Object streams(Call c) throws Fail {
        String type = c.string("type");
        String uid = uid(c);
        Predicate<JsonObject> own = st -> string(st, "user").equals(uid) && !st.has("parent");
        List<JsonObject> found;
        switch (type) {
            case "draftStatus": {
                JsonObject draft = mStore.first("stream", own.and(st -> "draft".equals(string(st, "status"))));
                return data(object("hasDraft", draft != null, "streamId", draft == null ? "" : id(draft)));
            }
            case "draftList":
                found = mStore.find("stream", own.and(st -> "draft".equals(string(st, "status"))));
                break;
            case "own":
                found = mStore.find("stream", own);
                break;
            case "ownStart":
                found = mStore.find("stream", own.and(st -> !Arrays.asList("draft", "over").contains(string(st, "status"))));
                break;
            case "ownOver":
                found = mStore.find("stream", own.and(st -> "over".equals(string(st, "status"))));
                break;
            case "ownOverSingle":
                found = mStore.find("stream", own.and(st -> "over".equals(string(st, "status"))
                        && !"serParent".equals(string(st, "series"))));
                break;
            case "serChild": {
                String parent = id(stream(c.string("stream")));
                found = mStore.find("stream", st -> parent.equals(string(st, "parent")));
                found.sort(Comparator.comparing(st -> string(st, "startTime")));
                return data(page(c, views(found, uid)));
            }
            case "subscribe":
                found = uid == null ? new ArrayList<>() : mStore.find("stream", st -> mStore.subscribed(uid, id(st)));
                break;
            case "free":
                found = published(st -> number(st, "charge") == 0 && string(st, "pwd").isEmpty());
                break;
            case "charge":
                found = published(st -> number(st, "charge") > 0);
                break;
            case "pwd":
                found = published(st -> !string(st, "pwd").isEmpty());
                break;
            case "team":
                found = published(st -> !string(st, "team").isEmpty());
                break;
            case "search":
            case "dstRelate": {
                String keyword = c.string("keyword").toLowerCase(Locale.ROOT);
                found = published(st -> (string(st, "title") + string(st, "description")).toLowerCase(Locale.ROOT).contains(keyword)
                        && (!"dstRelate".equals(type) || "true".equals(string(st, "isDst"))));
                break;
            }
            case "relate":
                found = published(st -> string(st, "category").equals(c.string("category")) && !id(st).equals(c.string("stream")));
                break;
            case "category":
            case "subCategory":
            case "gaokao": {
                String key = "gaokao".equals(type) ? "高考" : c.params.has("HomeColumnId") ? c.string("HomeColumnId") : c.string("category");
                JsonObject cat = mStore.first("category", x -> key.equals(id(x)) || key.equals(string(x, "name")));
                String catId = cat == null ? key : id(cat);
                found = published(st -> catId.equals(string(st, "category")));
                break;
            }
            default:
                found = published(st -> true);
                break;
        }
        String status = c.string("status");
        if (Arrays.asList("ready", "live", "pause", "over").contains(status)) {
            found = found.stream().filter(st -> status.equals(string(st, "status"))).collect(Collectors.toList());
        }
        // dstRelate is read without the envelope (DistributionListResult)
        return dataAndItems(page(c, views(newest(found), uid)));
    }

    /** The page in the data envelope and its items beside it, for the lists read without the envelope. */
    private static JsonObject dataAndItems(JsonObject page) {
        JsonObject answer = data(page);
        answer.add("items", page.get("items"));
        answer.add("nextPageAvailable", page.get("nextPageAvailable"));
        return answer;
    }

    /** Courses anyone may find: published, not a sub-course, not private. */
    private List<JsonObject> published(Predicate<JsonObject> filter) {
        return mStore.find("stream", st -> !st.has("parent") && !"draft".equals(string(st, "status"))
                && !"own".equals(string(st, "scope")) && filter.test(st));
    }

    private Object createStream(Call c) throws Fail {
        JsonObject u = me(c);
        if ("appendChild".equals(c.string("type"))) {
            JsonObject parent = ownStream(c, c.string("parent"));
            for (String id : c.string("ids").split(",")) {
                JsonObject source = ownStream(c, id.trim());
                JsonObject child = source.deepCopy();
                for (String key : new String[]{"id", "createdAt", "watchers"}) {
                    child.remove(key);
                }
                child.addProperty("parent", id(parent));
                child.addProperty("series", "serChild");
                child.addProperty("childType", "old");
                mStore.put("stream", child);
            }
            return ok();
        }
        JsonObject st = c.params.deepCopy();
        for (String key : new String[]{"id", "type", "status", "user"}) {
            st.remove(key);
        }
        if (c.string("title").trim().isEmpty()) {
            throw new Fail(400, "请填写课程标题");
        }
        if (st.has("parent")) {
            ownStream(c, c.string("parent"));
        }
        st.addProperty("user", id(u));
        st.addProperty("status", "serParent".equals(c.string("series")) ? "draft" : "ready");
        mStore.put("stream", st);
        return data(mStore.streamView(st, id(u)));
    }

    private Object editStream(Call c) throws Fail {
        JsonObject st = ownStream(c, c.var("id"));
        switch (c.string("type")) {
            case "draft":
                st.addProperty("status", "draft");
                break;
            case "appointment":
                if (!"draft".equals(string(st, "status"))) {
                    throw new Fail(400, "该课程已发布");
                }
                st.addProperty("status", "ready");
                break;
            case "delReplay":
                st.addProperty("isReplay", c.flag("isReplay"));
                break;
            default:
                for (Map.Entry<String, JsonElement> e : c.params.entrySet()) {
                    if (!Arrays.asList("id", "streamId", "type", "user", "status", "parent").contains(e.getKey())) {
                        st.add(e.getKey(), e.getValue());
                    }
                }
                // a changed viewable range drops the password or team of the old one
                if (c.params.has("scope") && !"pwd".equals(c.string("scope"))) {
                    st.remove("pwd");
                }
                if (c.params.has("scope") && !"team".equals(c.string("scope"))) {
                    st.remove("team");
                }
        }
        mStore.put("stream", st);
        return ok();
    }

    private Object home(Call c) {
        String uid = uid(c);
        List<JsonObject> all = newest(published(st -> true));
        JsonArray columns = new JsonArray();
        columns.add(column("精选课程", "choiceness", 1, "", all.subList(0, Math.min(6, all.size())), uid));
        int sort = 2;
        for (JsonObject cat : mStore.all("category")) {
            List<JsonObject> in = all.stream().filter(st -> id(cat).equals(string(st, "category"))).collect(Collectors.toList());
            if (!in.isEmpty()) {
                columns.add(column(string(cat, "name"), "subCategory", sort++, id(cat), in, uid));
            }
        }
        // the most watched courses, which the most-seen page lists a page at a time (6 without a limit)
        int limit = c.integer("limit", 6);
        List<JsonObject> popular = all.stream().sorted(Comparator.comparingDouble(st -> -number(st, "watchedCount")))
                .skip((Math.max(1, c.integer("page", 1)) - 1L) * limit).limit(limit).collect(Collectors.toList());
        columns.add(column("大家都在看", "popular", sort, "", popular, uid));
        return data(object("items", columns, "nextPageAvailable", false, "totalItems", columns.size()));
    }

    private JsonObject column(String title, String type, int sort, String columnId, List<JsonObject> items, String uid) {
        return object("title", title, "subTitle", "", "type", type, "sort", sort, "extra", object("homecolumnid", columnId),
                "items", views(items, uid));
    }

    private Object watch(Call c, boolean start) throws Fail {
        JsonObject st = stream(c.string("stream"));
        String uid = id(me(c));
        if (start) {
            addTo(st, "watchers", uid);
            st.addProperty("watchedCount", (int) number(st, "watchedCount") + 1);
        } else {
            removeFrom(st, "watchers", uid);
        }
        publish(st, object("type", "audience_num", "metaInfo", object("count", strings(st.get("watchers")).size())));
        return ok();
    }

    private Object live(Call c, String status, String event) throws Fail {
        JsonObject st = ownStream(c, c.string("stream"));
        if ("over".equals(string(st, "status"))) {
            throw new Fail(400, "该课程已结束");
        }
        st.addProperty("status", status);
        if ("live".equals(status)) {
            if (!st.has("timeStarted")) {
                st.addProperty("timeStarted", Store.now());
            }
            if (c.params.has("machInfo")) {
                st.addProperty("machineInfo", c.string("machInfo"));
            }
        }
        if ("over".equals(status)) {
            st.addProperty("timeFinished", Store.now());
        }
        publish(st, object("type", event, "stream", id(st)));
        return ok();
    }

    private Object subscribe(Call c) throws Fail {
        JsonObject st = stream(c.string("stream"));
        String uid = id(me(c));
        if (uid.equals(string(st, "user")) || mStore.subscribed(uid, id(st))) {
            return ok();
        }
        if (!string(st, "pwd").isEmpty() && !string(st, "pwd").equals(c.string("pwd"))) {
            throw new Fail(403, "密码错误");
        }
        if (!string(st, "team").isEmpty() && !"userin".equals(teamStatus(mStore.get("team", string(st, "team")), uid))) {
            throw new Fail(403, "该课程仅对团队成员开放");
        }
        if (number(st, "charge") > 0) {
            throw new Fail(402, "该课程需付费报名");
        }
        mStore.put("sub", object("user", uid, "stream", id(st)));
        return ok();
    }

    private Object rtc(Call c, String event, String room) throws Fail {
        String uid = id(me(c));
        String channel = c.params.has("chatChannel") ? c.string("chatChannel") : "stream/" + id(stream(c.string("streamId")));
        JsonObject meta = object("rtc_uuid", c.string("rtc_uuid"), "uuid", c.params.has("uuid") ? c.string("uuid") : uid);
        if (room != null && !room.isEmpty()) {
            meta.addProperty("room", room);
        }
        mPublisher.accept(channel, object("type", event, "metaInfo", meta));
        return room == null ? object("success", true) : object("success", true, "room", room);
    }

    private Object upload(Call c) throws Fail {
        String policy = c.string("policy");
        if (policy.isEmpty() || !Store.md5(policy).equals(c.string("signature"))) {
            throw new Fail(403, "上传凭证无效");
        }
        JsonObject grant = new JsonParser().parse(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8))
                .getAsJsonObject();
        byte[] bytes = file(c);
        String url = keep(c.string("key"), bytes);
        boolean image = isImage(bytes);
        mStore.put("file", object("owner", string(grant, "owner"), "url", url,
                "filename", c.string("file"), "size", bytes.length, "timeStamp", System.currentTimeMillis(),
                "contentType", image ? "image/*" : java.util.Optional.ofNullable(java.net.URLConnection
                        .guessContentTypeFromName(c.string("file"))).orElse("application/octet-stream"),
                "type", image ? "image" : "file"));
        return "";
    }

    private Object currentQuiz(Call c) throws Fail {
        JsonObject race = mStore.first("quizRace", q -> q.get("isCurrentRace").getAsBoolean());
        if (race == null) {
            throw new Fail(404, "当前没有竞答");
        }
        JsonObject st = stream(string(race, "stream"));
        String uid = id(me(c));
        JsonObject raceView = race.deepCopy();
        raceView.addProperty("_id", id(race));
        raceView.addProperty("totalJoinCount", mStore.find("sub", x -> id(st).equals(string(x, "stream"))).size());
        JsonObject stream = object("_id", id(st), "streamId", id(st), "title", string(st, "title"), "status", string(st, "status"),
                "description", string(st, "description"), "thumbnailUrl", string(st, "thumbnailUrl"), "user", string(st, "user"),
                "startTime", string(st, "startTime"), "chatUrl", mStore.mqttHost, "chatChannel", id(st),
                "createdAt", string(st, "createdAt"), "quizRace", raceView);
        JsonObject award = mStore.first("award", a -> uid.equals(string(a, "_id")));
        JsonObject u = mStore.get("user", uid);
        return object("stream", stream, "subscribe", mStore.subscribed(uid, id(st)), "award", award != null ? award
                : object("_id", uid, "awards", 0, "displayName", string(u, "displayName"), "avatarUrl", string(u, "avatarUrl")));
    }

    private Object orgHandle(Call c) throws Fail {
        JsonObject u = me(c);
        String uid = id(u);
        String type = c.string("type");
        String other = c.params.has("Id") ? c.string("Id") : c.string("id");
        String payType = c.params.has("payType") ? c.string("payType") : c.string("paytype");
        JsonObject org = org(c.string("organization"));
        boolean admin = uid.equals(string(org, "manager"));
        switch (type) {
            case "apply":
                if (member(org, uid) != null || admin) {
                    throw new Fail(400, "您已在该机构中");
                }
                message(string(org, "manager"), uid, "identAd", "申请加入" + string(org, "orgName"), org, payType, null);
                break;
            case "invite":
                if (!admin) {
                    throw new Fail(403, "只有机构管理员可以邀请讲师");
                }
                if (mStore.get("user", other) == null) {
                    throw new Fail(404, "讲师不存在");
                }
                message(other, uid, "identAnc", "邀请您加入", org, payType,
                        c.params.has("inviteMsg") ? c.string("inviteMsg") : "邀请您加入");
                break;
            case "acceptApply":
            case "refuseApply":
                if (!admin) {
                    throw new Fail(403, "只有机构管理员可以处理申请");
                }
                answer(org, other, true, type.startsWith("accept"), payType);
                break;
            case "acceptInvite":
            case "refuseInvite":
                answer(org, uid, false, type.startsWith("accept"), payType);
                break;
            case "undoApply":
                for (JsonObject m : pending(org, uid)) {
                    m.getAsJsonObject("extinfo").addProperty("status", "undo");
                }
                break;
            case "quit":
            case "expelled": {
                String who = "quit".equals(type) ? uid : other;
                if ("expelled".equals(type) && !admin) {
                    throw new Fail(403, "只有机构管理员可以移除讲师");
                }
                JsonObject m = member(org, who);
                if (m == null) {
                    throw new Fail(404, "该讲师不在机构中");
                }
                org.getAsJsonArray("members").remove(m);
                break;
            }
            case "paytypeChange": {
                if (!admin) {
                    throw new Fail(403, "只有机构管理员可以修改收益归属");
                }
                JsonObject m = member(org, other);
                if (m == null) {
                    throw new Fail(404, "该讲师不在机构中");
                }
                m.addProperty("payType", payType);
                break;
            }
            default:
                throw new Fail(400, "未知的操作");
        }
        return object("success", true);
    }

    /** An answer to an application or invitation between an organisation and an anchor. */
    private void answer(JsonObject org, String anchor, boolean byAdmin, boolean accept, String payType) throws Fail {
        List<JsonObject> open = pending(org, anchor);
        if (open.isEmpty()) {
            throw new Fail(404, "该申请已失效");
        }
        for (JsonObject m : open) {
            m.getAsJsonObject("extinfo").addProperty("status", accept ? "pass" : "reject");
            if (payType.isEmpty()) {
                payType = string(m.getAsJsonObject("extinfo"), "payType");
            }
        }
        if (accept && member(org, anchor) == null) {
            if (!org.has("members")) {
                org.add("members", new JsonArray());
            }
            org.getAsJsonArray("members").add(object("user", anchor, "payType", payType.isEmpty() ? "individual" : payType,
                    "joinTime", Store.now(), "joined", byAdmin ? "acceptApply" : "acceptInvite"));
        }
        message(byAdmin ? anchor : string(org, "manager"), byAdmin ? string(org, "manager") : anchor, "default",
                (accept ? "已同意" : "已拒绝") + "加入" + string(org, "orgName"), org, payType, null);
    }

    /** The open applications and invitations between an organisation and an anchor. */
    private List<JsonObject> pending(JsonObject org, String anchor) {
        return mStore.find("msg", m -> m.has("extinfo") && id(org).equals(string(m.getAsJsonObject("extinfo"), "orgId"))
                && "commit".equals(string(m.getAsJsonObject("extinfo"), "status"))
                && (anchor.equals(string(m, "sender")) || anchor.equals(string(m, "to"))));
    }

    private void message(String to, String from, String jumpto, String content, JsonObject org, String payType,
                         String inviteMsg) {
        mStore.put("msg", object("to", to, "sender", from, "jumpto", jumpto, "content", content, "type", "org", "status", 1,
                "extinfo", object("orgId", id(org), "orgName", string(org, "orgName"), "logo", string(org, "logo"),
                        "payType", payType, "inviteMsg", inviteMsg, "status", "default".equals(jumpto) ? "" : "commit")));
    }

    private Object teamHandle(Call c) throws Fail {
        String uid = id(me(c));
        String type = c.string("Type");
        JsonObject team = team(c.string("teamid"));
        List<String> ids = strings(c.params.get("ids"));
        boolean admin = uid.equals(string(team, "creater"));
        switch (type) {
            case "apply":
                if (!"notapply".equals(teamStatus(team, uid))) {
                    throw new Fail(400, "您已申请或已加入该团队");
                }
                addTo(team, "applied", uid);
                teamMessage(team, string(team, "creater"), "apply", uid);
                break;
            case "quit":
                if (admin) {
                    throw new Fail(400, "团队创建者不能退出团队");
                }
                removeFrom(team, "members", uid);
                break;
            case "acceptInvite":
            case "refuseInvite":
                if (!strings(team.get("invited")).contains(uid)) {
                    throw new Fail(404, "该邀请已失效");
                }
                removeFrom(team, "invited", uid);
                if (type.startsWith("accept")) {
                    addTo(team, "members", uid);
                }
                dropTeamMessages(team, uid, "invite", null);
                break;
            case "acceptApply":
            case "refuseApply":
            case "expelled":
                if (!admin) {
                    throw new Fail(403, "只有团队创建者可以处理");
                }
                for (String other : ids) {
                    if ("expelled".equals(type)) {
                        removeFrom(team, "members", other);
                        continue;
                    }
                    if (!strings(team.get("applied")).contains(other)) {
                        throw new Fail(404, "该申请已失效");
                    }
                    removeFrom(team, "applied", other);
                    if (type.startsWith("accept")) {
                        addTo(team, "members", other);
                    }
                    dropTeamMessages(team, uid, "apply", other);
                }
                break;
            default:
                throw new Fail(400, "未知的操作");
        }
        return object("success", true);
    }

    // ================================================================ lookups and views

    private String uid(Call c) {
        return c.token == null ? null : mStore.tokens.get(c.token);
    }

    /** The signed-in user; 401 (the app signs in again) without a valid token. */
    private JsonObject me(Call c) throws Fail {
        JsonObject u = mStore.get("user", uid(c));
        if (u == null) {
            throw new Fail(401, "登录已失效,请重新登录");
        }
        return u;
    }

    private JsonObject userByIdOrToken(String key) throws Fail {
        JsonObject u = mStore.get("user", mStore.tokens.containsKey(key) ? mStore.tokens.get(key) : key);
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        return u;
    }

    private JsonObject stream(String id) throws Fail {
        JsonObject st = mStore.get("stream", id);
        if (st == null) {
            throw new Fail(404, "课程不存在");
        }
        return st;
    }

    private JsonObject ownStream(Call c, String id) throws Fail {
        JsonObject st = stream(id);
        if (!id(me(c)).equals(string(st, "user"))) {
            throw new Fail(403, "这不是您的课程");
        }
        return st;
    }

    private JsonObject team(String id) throws Fail {
        JsonObject t = mStore.get("team", id);
        if (t == null) {
            throw new Fail(404, "团队不存在");
        }
        return t;
    }

    private JsonObject ownTeam(Call c, String id) throws Fail {
        JsonObject t = team(id);
        if (!id(me(c)).equals(string(t, "creater"))) {
            throw new Fail(403, "只有团队创建者可以操作");
        }
        return t;
    }

    private JsonObject card(String id) throws Fail {
        JsonObject k = mStore.get("card", id);
        if (k == null) {
            throw new Fail(404, "补课卡不存在");
        }
        return k;
    }

    private JsonObject org(String id) throws Fail {
        JsonObject o = mStore.get("org", id);
        if (o == null) {
            throw new Fail(404, "机构不存在");
        }
        return o;
    }

    private JsonObject myMessage(Call c, String id) throws Fail {
        JsonObject m = mStore.get("msg", id);
        if (m == null || !id(me(c)).equals(string(m, "to"))) {
            throw new Fail(404, "消息不存在");
        }
        return m;
    }

    /** The organisation a user manages. */
    private JsonObject myOrg(String uid) {
        return mStore.first("org", o -> uid.equals(string(o, "manager")));
    }

    private List<JsonObject> members(JsonObject org) {
        List<JsonObject> list = new ArrayList<>();
        if (org.has("members")) {
            org.getAsJsonArray("members").forEach(m -> list.add(m.getAsJsonObject()));
        }
        return list;
    }

    private List<JsonObject> myTeams(String uid) {
        return mStore.find("team", t -> uid.equals(string(t, "creater")) || strings(t.get("members")).contains(uid));
    }

    private String teamStatus(JsonObject team, String uid) {
        if (team == null || uid == null) {
            return "notapply";
        }
        if (uid.equals(string(team, "creater")) || strings(team.get("members")).contains(uid)) {
            return "userin";
        }
        if (strings(team.get("invited")).contains(uid)) {
            return "invited";
        }
        return strings(team.get("applied")).contains(uid) ? "applyed" : "notapply";
    }

    private void teamMessage(JsonObject team, String to, String type, String about) {
        JsonObject who = mStore.get("user", about);
        mStore.put("teamMsg", object("to", to, "type", type, "tid", id(team), "teamName", string(team, "name"),
                "teamImgUrl", string(team, "avatarUrl"), "userid", about, "displayName", string(who, "displayName"),
                "userAvatarUrl", string(who, "avatarUrl")));
    }

    private void dropTeamMessages(JsonObject team, String to, String type, String about) {
        for (JsonObject m : mStore.find("teamMsg", m -> to.equals(string(m, "to")) && type.equals(string(m, "type"))
                && id(team).equals(string(m, "tid")) && (about == null || about.equals(string(m, "userid"))))) {
            mStore.remove("teamMsg", id(m));
        }
    }

    private int revives(String uid) {
        return mStore.find("revive", r -> uid.equals(string(r, "owner"))).size();
    }

    private Set<String> online(String topic) {
        return new HashSet<>(mStore.online.getOrDefault(topic, new HashSet<>()));
    }

    private void publish(JsonObject stream, JsonObject message) {
        mPublisher.accept("stream/" + id(stream), message);
    }

    /** A paid-for order that stays unpaid. */
    private JsonObject trade(Call c) throws Fail {
        JsonObject t = c.params.deepCopy();
        t.remove("id");
        t.addProperty("user", id(me(c)));
        t.addProperty("outTradeNo", mStore.newId());
        t.addProperty("status", "unpaid");
        if (number(t, "money") <= 0) {
            throw new Fail(400, "金额无效");
        }
        return mStore.put("trade", t);
    }

    private List<JsonElement> views(List<JsonObject> streams, String uid) {
        return streams.stream().map(st -> (JsonElement) mStore.streamView(st, uid)).collect(Collectors.toList());
    }

    private static List<JsonObject> newest(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject o) -> string(o, "createdAt")).thenComparing(Store::id).reversed());
        return records;
    }

    private JsonObject orgView(JsonObject org) {
        JsonObject v = org.deepCopy();
        JsonObject manager = mStore.person(string(org, "manager"));
        v.add("manager", object("displayName", string(manager, "displayName"), "avatarUrl", string(manager, "avatarUrl")));
        v.remove("members");
        return v;
    }

    private JsonObject anchorView(String uid, JsonObject membership) {
        JsonObject u = mStore.get("user", uid);
        JsonObject ident = u != null && u.has("identificate") ? u.getAsJsonObject("identificate") : new JsonObject();
        return object("id", uid, "displayName", string(u, "displayName"), "avatarUrl", string(u, "avatarUrl"),
                "payType", string(membership, "payType"), "joinTime", string(membership, "joinTime"), "incomeMoney", 0,
                "streamCount", mStore.find("stream", st -> uid.equals(string(st, "user"))).size(),
                "subscribeCount", mStore.find("sub", x -> uid.equals(string(x, "user"))).size(),
                "tags", ident.has("tags") ? ident.get("tags") : new JsonArray());
    }

    private JsonObject messageView(JsonObject m) {
        JsonObject v = object("_id", id(m), "msgId", id(m), "jumpto", string(m, "jumpto"), "target", string(m, "to"),
                "content", string(m, "content"), "type", string(m, "type"), "status", (int) number(m, "status"),
                "sender", mStore.person(string(m, "sender")), "create", string(m, "createdAt"), "updatedAt", string(m, "updatedAt"),
                "timeStamp", Store.stamp(m), "deleted", false);
        if (m.has("extinfo")) {
            v.add("extinfo", m.get("extinfo"));
        }
        return v;
    }

    /** An application as the personal organisations page reads it (AuthingInfo). */
    private JsonObject applyView(JsonObject m) {
        JsonObject ext = m.getAsJsonObject("extinfo");
        JsonObject org = mStore.get("org", string(ext, "orgId"));
        return object("_id", id(m), "msgId", id(m), "user", string(m, "sender"), "sender", string(m, "sender"), "target", string(m, "to"),
                "type", string(m, "type"), "content", string(m, "content"), "status", (int) number(m, "status"),
                "createdAt", string(m, "createdAt"), "updatedAt", string(m, "updatedAt"), "timeStamp", Store.stamp(m),
                "extInfo", object("payType", string(ext, "payType"), "opStatus", string(ext, "status")),
                "identificate", object("tags", org != null && org.has("tags") ? org.get("tags") : new JsonArray(),
                        "orgExtra", object("orgName", string(ext, "orgName"), "logo", string(ext, "logo"))));
    }

    /** A card is "pending" (in use) until all are taken ("over") or its day has passed ("expired"). */
    private static String cardStatus(JsonObject k) {
        if (strings(k.get("users")).size() >= number(k, "total")) {
            return "over";
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
        return string(k, "expireTime").compareTo(today) < 0 ? "expired" : "pending";
    }

    private JsonObject cardView(JsonObject k, String uid) {
        JsonObject st = mStore.get("stream", string(k, "stream"));
        JsonObject producer = mStore.person(string(k, "producer"));
        return object("id", id(k), "total", (int) number(k, "total"), "Used", strings(k.get("users")).size(),
                "discount", (int) number(k, "discount"), "discountPercent", number(k, "discount"), "charge", number(k, "discount"),
                "expireTime", string(k, "expireTime"), "description", string(k, "description"), "status", cardStatus(k),
                "CreatedAt", string(k, "createdAt"), "updatedat", string(k, "updatedAt"), "isAnchor", string(k, "producer").equals(uid),
                "isSeries", "serParent".equals(string(st, "series")), "shareUrl", string(st, "shareUrl"),
                "producer", object("id", string(producer, "id"), "username", string(producer, "phone"), "phone", string(producer, "phone"),
                        "displayname", string(producer, "displayName"), "avatarurl", string(producer, "avatarUrl"),
                        "description", string(producer, "description")),
                "stream", object("id", string(k, "stream"), "title", string(st, "title"), "description", string(st, "description"),
                        "category", string(st, "category"), "charge", number(st, "charge"), "startTime", string(st, "startTime"),
                        "isSeries", "serParent".equals(string(st, "series")), "isreplay", "true".equals(string(st, "isReplay"))));
    }

    // ================================================================ answers

    private static JsonObject ok() {
        return object("code", 0, "msg", "成功");
    }

    private static JsonObject data(Object data) {
        return object("code", 0, "msg", "成功", "data", json(data));
    }

    /** One page of a list (page from 1; limit or resultsPerPage, 20 by default), as ListData. */
    private static JsonObject page(Call c, List<? extends JsonElement> all) {
        int limit = c.integer("limit", c.integer("resultsPerPage", 20));
        if (limit <= 0) {
            limit = 20;
        }
        int page = Math.max(1, c.integer("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return object("items", json(new ArrayList<>(all.subList(from, to))), "nextPageAvailable", to < all.size(),
                "totalItems", all.size(), "pageNumber", page, "resultsPerPage", limit);
    }

    private byte[] file(Call c) throws Fail {
        if (c.files.isEmpty()) {
            throw new Fail(400, "没有收到文件");
        }
        return c.files.values().iterator().next();
    }

    /** Keeps uploaded bytes on the upload server and gives their address. */
    private String keep(String key, byte[] bytes) {
        mStore.blobs.put(key, bytes);
        return baseUrl() + "/oss/" + key;
    }

    private static boolean isImage(byte[] b) {
        return b.length > 3 && ((b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8) || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F'));
    }

    // ================================================================ HTTP

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        String method = session.getMethod().name();
        byte[] blob = "GET".equals(method) && path.startsWith("/oss/") ? mStore.blobs.get(path.substring(5)) : null;
        if (blob != null) {
            return newFixedLengthResponse(Response.Status.OK, isImage(blob) ? "image/png" : "application/octet-stream",
                    new ByteArrayInputStream(blob), blob.length);
        }
        for (Route r : mRoutes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equals(method) || !m.matches()) {
                continue;
            }
            try {
                Call c = read(session);
                for (int i = 0; i < r.names.size(); i++) {
                    c.vars.put(r.names.get(i), m.group(i + 1));
                }
                Object answer;
                synchronized (mStore) {
                    answer = r.handler.handle(c);
                }
                if (answer instanceof JsonObject && !((JsonObject) answer).has("code")) {
                    ((JsonObject) answer).addProperty("code", 0);
                    ((JsonObject) answer).addProperty("msg", "成功");
                }
                return answer(200, answer.toString());
            } catch (Fail f) {
                // The app's handlers (BaseViewModel, FactoryException) show a plain-text error
                // body as it is, and take the sign-in-again path only for a 401 with a JSON body.
                return f.status == 401 ? answer(401, object("code", 401, "msg", f.getMessage()).toString())
                        : newFixedLengthResponse(status(f.status), "text/plain; charset=UTF-8", f.getMessage());
            } catch (IOException | ResponseException | RuntimeException e) {
                e.printStackTrace();
                return newFixedLengthResponse(status(500), "text/plain; charset=UTF-8", "服务器错误: " + e);
            }
        }
        return newFixedLengthResponse(status(404), "text/plain; charset=UTF-8", "没有这个接口: " + method + " " + path);
    }

    private static Response answer(int status, String json) {
        return newFixedLengthResponse(status(status), "application/json; charset=UTF-8", json);
    }

    private static Response.IStatus status(int status) {
        return new Response.IStatus() {
            @Override
            public String getDescription() {
                return status + " " + (status == 200 ? "OK" : "Error");
            }

            @Override
            public int getRequestStatus() {
                return status;
            }
        };
    }

    /** Reads the query, the token and the body (JSON, form or multipart) of a request. */
    private static Call read(IHTTPSession session) throws IOException, ResponseException {
        Call c = new Call();
        c.token = session.getHeaders().get("authorization");
        String type = session.getHeaders().getOrDefault("content-type", "");
        Map<String, String> files = new HashMap<>();
        boolean multipart = type.startsWith("multipart/form-data");
        if (multipart) {
            session.parseBody(files);
        }
        // the query (and the multipart fields): getQueryParameterString() can be the one of the
        // connection's previous request
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
            c.params.addProperty(e.getKey(), e.getValue().get(0));
        }
        if (multipart) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                c.files.put(e.getKey(), Files.readAllBytes(Paths.get(e.getValue())));
            }
            return c;
        }
        int length = Integer.parseInt(session.getHeaders().getOrDefault("content-length", "0"));
        byte[] raw = new byte[length];
        InputStream in = session.getInputStream();
        for (int n = 0; n < length; ) {
            int r = in.read(raw, n, length - n);
            if (r < 0) {
                break;
            }
            n += r;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(c.params, text);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            c.body = new JsonParser().parse(text);
            if (c.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject().entrySet()) {
                    c.params.add(e.getKey(), e.getValue());
                }
            }
        }
        return c;
    }

    private static void form(JsonObject into, String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
