package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import static stubs.server.Store.copy;
import static stubs.server.Store.obj;

/**
 * Turns data records into the JSON shapes of the app's beans (field names as their @JSONField
 * names), adding what is computed per request: counts, follow/collect flags, read marks.
 */
final class Views {

    private Views() {
    }

    /**
     * GameInfo: the game record without the lists kept for the server's own use, plus the newest
     * version, the comment count and the follow flag of the signed-in user.
     */
    static JSONObject gameInfo(Store db, JSONObject g) {
        JSONObject info = copy(g, "versions", "pictures", "tagIds", "editions", "tools", "magicTranslate",
                "areas", "countries", "google", "downloads", "categoryId");
        JSONArray versions = g.getJSONArray("versions");
        info.put("versionInfo", versions == null || versions.isEmpty() ? null : versions.get(0));
        info.put("commentCount", db.where("comments", c -> Store.same(c.get("gameId"), g.get("id"))
                && c.getIntValue("parentId") == 0).size());
        info.put("follow", db.has("follows", "gameId", g.get("id")));
        return info;
    }

    /**
     * GameInfoAndTagBean: {game, publisher, category, tagList}.
     */
    static JSONObject game(Store db, JSONObject g) {
        return obj("game", gameInfo(db, g),
                "publisher", db.find("publishers", "id", g.get("publisherId")),
                "category", db.find("categories", "id", g.get("categoryId")),
                "tagList", db.byIds("tags", "id", g.getJSONArray("tagIds")));
    }

    static List<JSONObject> games(Store db, List<JSONObject> records) {
        return records.stream().map(g -> game(db, g)).collect(Collectors.toList());
    }

    /**
     * GameDetailBean: GameInfoAndTagBean plus pictures, tabs, share links and magicTranslate. A tab
     * count below zero hides that tab in the app.
     */
    static JSONObject gameDetail(Store db, JSONObject g) {
        JSONObject detail = game(db, g);
        Object id = g.get("id");
        String shareUrl = db.section("config").getString("shareUrl") + "?gameId=" + id;
        detail.put("pictures", g.getJSONArray("pictures"));
        detail.put("tabs", obj("details", 0,
                "mod", tab(GameRoutes.mods(db, g.getString("packageName"), id).size()),
                "tool", tab(sizeOf(g.getJSONArray("tools"))),
                "edition", tab(sizeOf(g.getJSONArray("editions"))),
                "comment", detail.getJSONObject("game").getIntValue("commentCount"),
                "archive", (int) db.count("archives", "gameId", id),
                "toca", 0));
        detail.put("shareUrl", shareUrl);
        detail.put("playmodsUrl", shareUrl);
        detail.put("magicTranslate", g.getJSONObject("magicTranslate"));
        return detail;
    }

    private static int tab(int count) {
        return count > 0 ? count : -1;
    }

    private static int sizeOf(JSONArray array) {
        return array == null ? 0 : array.size();
    }

    /**
     * GameDiscoverGameItem: the flat game entry of discover sections.
     */
    static JSONObject gameItem(Store db, JSONObject g) {
        return obj("id", g.get("id"), "score", g.get("score"), "appType", g.get("appType"),
                "icon", g.get("icon"), "name", g.get("name"), "subName", g.get("subName"),
                "type", String.valueOf(g.get("type")), "appTypeAlias", g.get("appTypeAlias"),
                "tagList", db.byIds("tags", "id", g.getJSONArray("tagIds")),
                "category", db.find("categories", "id", g.get("categoryId")));
    }

    /**
     * UserInfoBean: the public fields of a user.
     */
    static JSONObject user(JSONObject u) {
        return u == null ? null : copy(u, "password");
    }

    /**
     * UserLoginBean, the sign-in reply: the user and the token of its new session.
     */
    static JSONObject user(JSONObject u, String token) {
        JSONObject view = user(u);
        view.put("userToken", token);
        return view;
    }

    /**
     * CommentBean: the comment without its server-side fields, plus the reply count.
     */
    static JSONObject comment(Store db, JSONObject c) {
        JSONObject view = copy(c, "userId", "replyUserId", "translations");
        view.put("replyCount", db.count("comments", "parentId", c.get("id")));
        return view;
    }

    /**
     * CommentItemBean: {comment, commentUser, beRepliedUser, star}.
     */
    static JSONObject commentItem(Store db, JSONObject c) {
        return obj("comment", comment(db, c),
                "commentUser", user(db.find("users", "userId", c.get("userId"))),
                "beRepliedUser", user(db.find("users", "userId", c.get("replyUserId"))),
                "star", c.get("star"));
    }

    /**
     * ArticleItemBean, with the category's name.
     */
    static JSONObject article(Store db, JSONObject a) {
        JSONObject view = copy(a, "gameIds", "views");
        JSONObject category = db.find("articleCategories", "id", a.get("categoryId"));
        view.put("categoryName", category == null ? "" : category.getString("name"));
        return view;
    }

    /**
     * CompilationsItem: a topic with its game count and the icons of its games.
     */
    static JSONObject compilation(Store db, JSONObject t) {
        List<JSONObject> games = db.byIds("games", "id", t.getJSONArray("gameIds"));
        JSONObject view = copy(t, "gameIds");
        view.put("appCount", games.size());
        view.put("iconList", games.stream().map(g -> g.getString("icon")).collect(Collectors.toList()));
        return view;
    }

    /**
     * MsgItemBean and its subclasses: the message, its sender and the read mark of the signed-in
     * user.
     */
    static JSONObject message(Store db, JSONObject m) {
        JSONObject view = copy(m, "receiverUserId");
        JSONObject sender = user(db.find("users", "userId", m.get("userId")));
        view.put("msgContent", m.get("content"));
        view.put("isRead", db.has("reads", "msgId", m.get("msgId")));
        if (sender != null) {
            view.put("nickName", sender.get("nickName"));
            view.put("headIcon", sender.get("headIcon"));
            view.put("user", sender);
        }
        return view;
    }
}
