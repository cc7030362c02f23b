/*
 * Answers the app's comment calls from the Store instead of a real backend, filtering the comments
 * collection again on each call. Posting and replying add records, and a like changes praiseCount
 * only when db.link reports a change; the count never drops below zero. The star summary maps the
 * 0–10 score to 1–5 as (score + 1) / 2, so 7 counts as 4 and 0 counts in none. A reply or like
 * leaves a message for the comment's author unless that author is the current user.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

import static stubs.server.Store.desc;
import static stubs.server.Store.obj;
import static stubs.server.Store.same;

/**
 * Game comments: lists, replies, posting, likes, reports, translation and the star summary.
 * Comments and replies share the "comments" collection; a reply has parentId = its comment's id.
 */
final class CommentRoutes {

    private CommentRoutes() {
    }

    static void register(StubServer s, Store db) {
        s.on("game/comment/commentList", c -> {
            JSONObject game = GameRoutes.game(db, c);
            List<JSONObject> list = db.where("comments", o -> same(o.get("gameId"), game.get("id")) && o.getIntValue("parentId") == 0);
            list.sort(order(c.p("sortType")));
            return c.page(items(db, list));
        });
        s.on("game/comment/getComment", c -> Views.commentItem(db, comment(db, c)));
        s.on("game/comment/replyList", c -> {
            JSONObject parent = comment(db, c);
            List<JSONObject> replies = db.where("comments", o -> same(o.get("parentId"), parent.get("id")));
            replies.sort(Comparator.comparingLong(o -> o.getLongValue("createTime")));
            return c.page(items(db, replies));
        });
        s.on("game/comment/getStarRange", c -> {
            JSONObject game = GameRoutes.game(db, c);
            JSONObject stars = obj();
            for (int star = 1; star <= 5; star++) {
                int value = star;
                stars.put("star" + star, db.where("comments", o -> same(o.get("gameId"), game.get("id"))
                        && o.getIntValue("parentId") == 0 && (o.getIntValue("star") + 1) / 2 == value).size());
            }
            return stars;
        });

        // Posting. The app sends the text as parentId and the image URLs as a JSON array in content;
        // a plain-text content is taken as the text too.
        s.on("game/comment/comment", c -> {
            JSONObject game = GameRoutes.game(db, c);
            int score = Math.max(0, Math.min(10, c.num("extra", 10)));
            return Views.comment(db, post(db, c, game.get("id"), 0, null, score));
        });
        s.on("v1.8/game/comment/reply", c -> {
            JSONObject parent = comment(db, c);
            JSONObject reply = post(db, c, parent.get("gameId"), parent.get("id"), parent.getString("userId"), 0);
            notify(db, parent, "comment_reply", reply);
            return Views.comment(db, reply);
        });
        s.on("v1.8/game/comment/like", c -> praise(db, comment(db, c), true));
        s.on("game/comment/cancelPraise", c -> praise(db, comment(db, c), false));
        s.on("v1.8/game/comment/inform", c -> {
            comment(db, c);
            return String.valueOf(db.log("reports", c.params).get("id"));
        });
        // Nothing is translated here: the stored translation for the language (en by default) is
        // returned, or else the comment's own text.
        s.on("v1.8/game/comment/translate", c -> {
            JSONObject comment = comment(db, c);
            JSONObject translations = comment.getJSONObject("translations");
            String language = c.p("language") == null ? "en" : c.p("language");
            String text = translations != null && translations.containsKey(language) ? translations.getString(language)
                    : comment.getString("content");
            return obj("content", text);
        });
    }

    private static JSONObject comment(Store db, Call c) {
        return db.get("comments", "id", c.need("commentId"));
    }

    private static List<JSONObject> items(Store db, List<JSONObject> comments) {
        return comments.stream().map(o -> Views.commentItem(db, o)).collect(Collectors.toList());
    }

    /**
     * "new"/"time" newest first, "hot"/"like"/"praise" most liked first, "star" best first;
     * otherwise pinned comments first, then newest.
     */
    private static Comparator<JSONObject> order(String sortType) {
        String key = String.valueOf(sortType).toLowerCase();
        if (key.contains("hot") || key.contains("like") || key.contains("praise")) {
            return desc("praiseCount");
        }
        if (key.contains("star") || key.contains("score")) {
            return desc("star");
        }
        Comparator<JSONObject> newest = desc("createTime");
        return key.contains("new") || key.contains("time") ? newest : desc("topStatus").thenComparing(newest);
    }

    private static JSONObject post(Store db, Call c, Object gameId, Object parentId, String replyUserId, int star) {
        String content = c.p("content");
        String text = c.p("parentId");
        JSONArray images = new JSONArray();
        if (content != null && content.trim().startsWith("[")) {
            images = new JSONArray(JSON.parseArray(content).stream().map(key -> db.url(String.valueOf(key)))
                    .collect(Collectors.toList()));
        } else if (content != null) {
            text = content;
        }
        if ((text == null || text.trim().isEmpty()) && images.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "empty comment");
        }
        JSONObject game = db.find("games", "id", gameId);
        JSONArray versions = game == null ? null : game.getJSONArray("versions");
        return db.add("comments", obj("id", db.newId(), "gameId", gameId, "parentId", parentId,
                "userId", db.currentUserId(), "replyUserId", replyUserId, "content", text == null ? "" : text,
                "imgs", images, "star", star, "praiseCount", 0, "createTime", db.now(), "topStatus", 0,
                "language", "en", "modelName", c.p("modelName"),
                "versionName", versions == null || versions.isEmpty() ? "" : versions.getJSONObject(0).get("versionName")));
    }

    private static Object praise(Store db, JSONObject comment, boolean on) {
        if (db.link("praises", "commentId", comment.get("id"), on)) {
            comment.put("praiseCount", Math.max(0, comment.getIntValue("praiseCount") + (on ? 1 : -1)));
            if (on) {
                notify(db, comment, "comment_praise", comment);
            }
        }
        return String.valueOf(comment.getIntValue("praiseCount"));
    }

    /**
     * Leaves a message for the author of the comment, unless the author acted on their own comment.
     */
    private static void notify(Store db, JSONObject comment, String type, JSONObject about) {
        String receiver = comment.getString("userId");
        if (receiver == null || receiver.equals(db.currentUserId())) {
            return;
        }
        db.add("messages", obj("msgId", "m" + db.newId(), "msgType", type, "receiverUserId", receiver,
                "userId", db.currentUserId(), "commentId", comment.getString("id"), "objId", about.getString("id"),
                "title", "comment_reply".equals(type) ? "New reply" : "New like", "content", about.getString("content"),
                "time", db.now()));
    }
}
