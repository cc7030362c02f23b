package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

import static stubs.server.Store.desc;
import static stubs.server.Store.obj;
import static stubs.server.Store.same;

/**
 * Accounts (sign-in, sign-up, codes, password reset, profile), messages and their read marks,
 * app config and update, invites, uploads, the logs the app posts (share, push key, feedback,
 * downloads), the replies to feedback and the official communities.
 */
final class UserRoutes {

    /**
     * Verification code types sent as "code" with user/verifyCode.
     */
    static final int CODE_REGISTER = 1;
    static final int CODE_RESET = 2;

    private UserRoutes() {
    }

    static void register(StubServer s, Store db) {
        // Accounts. The user/*, message lists, init/screen, feedback/*, download/report and
        // game/info/requestUpdate paths are chosen here for request classes not in the tree yet.
        s.on("user/login", c -> {
            JSONObject user = account(db, c);
            if (user == null) {
                throw new ApiError(ApiError.NOT_FOUND, "account not found");
            }
            if (!user.getString("password").equals(c.need("password"))) {
                throw new ApiError(ApiError.AUTH, "wrong password");
            }
            return Views.user(user, db.signIn(user.getString("userId")));
        });
        s.on("user/verifyCode", c -> {
            String account = c.need("account", "email");
            int type = c.num("code", c.num("type", CODE_REGISTER));
            if (type == CODE_REGISTER && account(db, c) != null) {
                throw new ApiError(ApiError.EXISTS, "account already registered");
            }
            if (type == CODE_RESET && account(db, c) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "account not found");
            }
            db.add("verifyCodes", obj("account", account.toLowerCase(), "type", type,
                    "code", db.section("verification").getString("code"), "time", db.now()));
            String sent = "A verification code was sent to " + account;
            return new StubServer.Said(sent, sent);
        });
        s.on("user/register", c -> {
            String account = c.need("account", "email");
            if (account(db, c) != null) {
                throw new ApiError(ApiError.EXISTS, "account already registered");
            }
            checkCode(db, account, CODE_REGISTER, c.need("verifyCode"));
            JSONObject user = db.add("users", obj("userId", String.valueOf(db.newId()), "nickName", account.split("@")[0],
                    "email", account, "password", c.need("password"), "headIcon", "", "vipFlag", 0,
                    "subscriptionExpire", 0, "inviteCode", c.p("accessToken", "inviteCode")));
            return Views.user(user, db.signIn(user.getString("userId")));
        });
        s.on("user/resetPassword", c -> {
            JSONObject user = account(db, c);
            if (user == null) {
                throw new ApiError(ApiError.NOT_FOUND, "account not found");
            }
            checkCode(db, user.getString("email"), CODE_RESET, c.need("verifyCode"));
            user.put("password", c.need("password"));
            db.signIn(null);
            return "password changed";
        });
        s.on("user/info", c -> Views.user(signedIn(db)));
        s.on("user/update", c -> {
            JSONObject user = signedIn(db);
            for (String field : new String[]{"nickName", "headIcon"}) {
                if (c.p(field) != null) {
                    user.put(field, "headIcon".equals(field) ? db.url(c.p(field)) : c.p(field));
                }
            }
            return Views.user(user);
        });

        // Messages: visible to everyone ("*") or to the signed-in user
        s.on("message/count", c -> obj(
                "systemMsgCount", unread(db, "system").size(),
                "commentReplyCount", unread(db, "comment_reply").size(),
                "praiseRecCount", unread(db, "comment_praise").size(),
                "officialMessageIdList", unread(db, "official").stream().map(m -> m.getString("msgId")).collect(Collectors.toList())));
        s.on("message/read", c -> {
            JSONObject message = db.get("messages", "msgId", c.need("msgId"));
            db.link("reads", "msgId", message.get("msgId"), true);
            return "read";
        });
        s.on("message/read/type", c -> {
            String type = c.p("msgType");
            messages(db, m -> type == null || type.equals(m.getString("msgType")))
                    .forEach(m -> db.link("reads", "msgId", m.get("msgId"), true));
            return "read";
        });
        s.on("message/system", c -> c.page(views(db, "system")));
        s.on("message/commentReply", c -> c.page(views(db, "comment_reply")));
        s.on("message/praise", c -> c.page(views(db, "comment_praise")));
        s.on("message/official", c -> views(db, "official"));
        s.on("account/fcm", c -> logged(db, "fcmKeys", c.params, "key"));
        s.on("account/tokenLog", c -> logged(db, "tokenLogs", c.params, "logLevel"));

        // Config, update, invites, splash, ads
        // The API hosts as bare host names; this server's own host gets its port
        s.on("config/getBaseConfig", c -> {
            JSONObject config = Store.copy(db.section("config"));
            String self = db.fileBase.replaceAll("^http://|/app/$", "");
            config.put("domainConfig", config.getJSONArray("domainConfig").stream()
                    .map(host -> self.startsWith(host + ":") ? self : host).collect(Collectors.toList()));
            return config;
        });
        s.on("content/release/getLastestVersionByChannel", c -> db.stream("releases").max((a, b) ->
                Integer.compare(a.getIntValue("versionCode"), b.getIntValue("versionCode"))).orElse(null));
        s.on("invite_activity/switch", c -> db.section("invite"));
        s.on("invite_activity/code", c -> obj("enableFlag", db.section("invite").getBooleanValue("enableFlag"),
                "code", db.signedIn() ? "INV" + db.currentUserId() : db.section("invite").getString("code")));
        s.on("init/screen", c -> db.section("initScreen"));

        // Uploads: one token per file name; the names are kept as the user's uploads
        s.on("upload/getManyUploadImageTokens", c -> tokens(db, c, "images/"));
        s.on("upload/getManyUploadFileTokens", c -> tokens(db, c, "files/"));

        // Logs the app posts
        s.on("share/log", c -> logged(db, "shareLogs", c.params));
        s.on("feedback/type", c -> db.all("feedbackTypes"));
        s.on("feedback/submit", c -> logged(db, "feedback", c.params, "content"));
        s.on("feedback/list", c -> c.page(db.where("feedback", f -> same(f.get("userId"), db.currentUserId()))
                .stream().sorted(desc("time")).collect(Collectors.toList())));
        s.on("feedback/reply/detail", c -> feedbackReply(db, c.need("id")));
        s.on("feedback/officialCommunity", c -> db.all("officialCommunities"));
        s.on("download/report", c -> logged(db, "downloadLogs", c.params));
        s.on("download/record", c -> logged(db, "downloadRecords", c.params));

        // VIP plans; purchases come only from the store, so an unknown purchase token is refused;
        // the user's billing records are the ones in the data
        s.on("pay/planList", c -> db.section("payPlans"));
        s.on("pay/verify", c -> {
            throw new StubServer.ApiError(StubServer.ApiError.BAD_CODE, "purchase not found");
        });
        s.on("pay/billingRecord", c -> c.page(db.where("billingRecords", r -> same(r.get("userId"), db.currentUserId()))
                .stream().sorted(desc("time")).collect(Collectors.toList())));
        s.on("game/info/requestUpdate", c -> {
            GameRoutes.game(db, c);
            return logged(db, "updateRequests", c.params);
        });
    }

    /**
     * The user whose e-mail is the account (or email) param, ignoring case.
     */
    private static JSONObject account(Store db, Call c) {
        String account = c.need("account", "email");
        return db.stream("users").filter(u -> account.equalsIgnoreCase(u.getString("email"))).findFirst().orElse(null);
    }

    private static JSONObject signedIn(Store db) {
        if (!db.signedIn()) {
            throw new ApiError(ApiError.AUTH, "not signed in");
        }
        return db.currentUser();
    }

    /**
     * The code must be the last one sent to that account for that purpose.
     */
    private static void checkCode(Store db, String account, int type, String code) {
        JSONObject sent = db.where("verifyCodes", v -> account.equalsIgnoreCase(v.getString("account"))
                && v.getIntValue("type") == type).stream().reduce((a, b) -> b).orElse(null);
        if (sent == null || !sent.getString("code").equals(code)) {
            throw new ApiError(ApiError.BAD_CODE, "wrong verification code");
        }
    }

    private static List<JSONObject> messages(Store db, Predicate<JSONObject> filter) {
        return db.where("messages", m -> ("*".equals(m.getString("receiverUserId"))
                || same(m.get("receiverUserId"), db.currentUserId())) && filter.test(m));
    }

    private static List<JSONObject> unread(Store db, String type) {
        return messages(db, m -> type.equals(m.getString("msgType")) && !db.has("reads", "msgId", m.get("msgId")));
    }

    private static List<JSONObject> views(Store db, String type) {
        return messages(db, m -> type.equals(m.getString("msgType"))).stream().sorted(desc("time"))
                .map(m -> Views.message(db, m)).collect(Collectors.toList());
    }

    /**
     * Stores the posted params as a record; the named params are required. Replies the record id.
     */
    private static String logged(Store db, String collection, java.util.Map<String, String> params, String... required) {
        for (String name : required) {
            if (params.get(name) == null || params.get(name).isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "missing parameter " + name);
            }
        }
        return String.valueOf(db.log(collection, params).get("id"));
    }

    /**
     * FeedbackReplyDetailBean: the feedback that the reply answers (its type's name, its text, its stored
     * pictures) and the reply (text, time, pictures).
     */
    private static JSONObject feedbackReply(Store db, String id) {
        JSONObject reply = db.get("feedbackReplies", "id", id);
        JSONObject feedback = db.get("feedback", "id", reply.get("feedbackId"));
        JSONObject type = db.find("feedbackTypes", "id", feedback.get("type"));
        String images = feedback.getString("imageList");
        return obj("issue", obj("typeName", type == null ? null : type.getString("name"), "description", feedback.getString("content"),
                        "imageList", images == null ? null : Arrays.stream(images.split(",")).map(db::url).collect(Collectors.toList())),
                "reply", obj("content", reply.getString("content"), "replyTime", reply.getLongValue("replyTime"),
                        "imageList", reply.getJSONArray("imageList").stream().map(u -> db.url((String) u)).collect(Collectors.toList())));
    }

    /**
     * UploadTokenBean list, one per name in the fileNames JSON array, in the same order.
     */
    private static List<JSONObject> tokens(Store db, Call c, String folder) {
        JSONArray names = JSON.parseArray(c.need("fileNames", "keys"));
        return names.stream().map(name -> {
            JSONObject upload = db.add("uploads", obj("id", db.newId(), "userId", db.currentUserId(),
                    "fileKey", folder + name, "time", db.now()));
            return obj("fileKey", upload.get("fileKey"), "token", "upload-token-" + upload.get("id"));
        }).collect(Collectors.toList());
    }
}
