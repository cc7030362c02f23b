package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubs.server.StubServer.Call;

import static stubs.server.Store.desc;
import static stubs.server.Store.obj;
import static stubs.server.Store.same;

/**
 * Articles and their collects, topics (compilations), game saves (archives) and the donation
 * rankings.
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StubServer s, Store db) {
        // Articles
        s.on("article/category", c -> db.all("articleCategories"));
        s.on("article/list", c -> c.page(articles(db, c.p("targetId", "categoryId"), desc("releaseTime"))));
        s.on("article/latest", c -> c.page(articles(db, c.p("targetId", "categoryId"), desc("releaseTime"))));
        s.on("article/hot", c -> c.page(articles(db, c.p("targetId", "categoryId"), desc("views"))));
        s.on("game/info/relationArticle", c -> {
            Object gameId = GameRoutes.game(db, c).get("id");
            return c.page(db.where("articles", a -> Store.contains(a.getJSONArray("gameIds"), gameId)).stream()
                    .sorted(desc("releaseTime")).map(a -> Views.article(db, a)).collect(Collectors.toList()));
        });
        s.on("article/collect", c -> collect(db, "articleCollects", "articleId", article(db, c), true));
        s.on("article/cancel_collect", c -> collect(db, "articleCollects", "articleId", article(db, c), false));
        s.on("article/collectFlag", c -> db.has("articleCollects", "articleId", article(db, c).get("id")));
        s.on("article/collectList", c -> c.page(db.where("articleCollects", r -> same(r.get("userId"), db.currentUserId()))
                .stream().sorted(desc("time")).map(r -> db.find("articles", "id", r.get("articleId")))
                .filter(a -> a != null).map(a -> Views.article(db, a)).collect(Collectors.toList())));

        // Topics (compilations); list, get, games, detail and collectList are paths chosen here for the
        // Compilations*/Topic* request classes not in the tree yet
        s.on("compilations/list", c -> c.page(db.stream("compilations").sorted(desc("createTime"))
                .map(t -> Views.compilation(db, t)).collect(Collectors.toList())));
        s.on("compilations/get", c -> Views.compilation(db, compilation(db, c)));
        s.on("compilations/games", c -> c.page(Views.games(db, db.byIds("games", "id", compilation(db, c).getJSONArray("gameIds")))));
        s.on("compilations/detail", c -> {
            JSONObject topic = compilation(db, c);
            return obj("liked", GameRoutes.ok(db.has("compilationCollects", "compilationId", topic.get("id"))),
                    "compilation", GameRoutes.ok(Views.compilation(db, topic)),
                    "compilationGames", GameRoutes.ok(c.page(Views.games(db, db.byIds("games", "id", topic.getJSONArray("gameIds"))))));
        });
        s.on("compilations/collect", c -> topicCollect(db, compilation(db, c), true));
        s.on("compilations/cancel/collect", c -> topicCollect(db, compilation(db, c), false));
        s.on("compilations/collectList", c -> c.page(db.where("compilationCollects", r -> same(r.get("userId"), db.currentUserId()))
                .stream().sorted(desc("time")).map(r -> db.find("compilations", "id", r.get("compilationId")))
                .filter(t -> t != null).map(t -> Views.compilation(db, t)).collect(Collectors.toList())));

        // Game saves (archives)
        s.on("archive/category", c -> db.all("archiveCategories"));
        s.on("archive/hot", c -> c.page(archives(db, c.p("keyword"), c.p("categoryId"), desc("downloads"))));
        s.on("archive/latest", c -> c.page(archives(db, c.p("keyword"), c.p("categoryId"), desc("createTime"))));
        s.on("archive/get", c -> Store.copy(db.get("archives", "id", c.need("detailId", "id")), "picUrl", "downloads"));

        // Donations
        s.on("pay_rank/list", c -> donations(db, c.p("key")));
        s.on("order/propaganda", c -> donations(db, null));
        s.on("pay_rank/give", c -> String.valueOf(db.log("rankGifts", c.params).get("id")));
    }

    private static JSONObject article(Store db, Call c) {
        return db.get("articles", "id", c.need("articleId"));
    }

    private static JSONObject compilation(Store db, Call c) {
        return db.get("compilations", "id", c.need("compilationId", "id"));
    }

    private static List<JSONObject> articles(Store db, String categoryId, Comparator<JSONObject> order) {
        return db.where("articles", a -> categoryId == null || same(a.get("categoryId"), categoryId)).stream()
                .sorted(order).map(a -> Views.article(db, a)).collect(Collectors.toList());
    }

    private static String collect(Store db, String relation, String key, JSONObject record, boolean on) {
        db.link(relation, key, record.get("id"), on);
        return on ? "collected" : "uncollected";
    }

    /**
     * Collecting a topic also moves its collect count; the reply is the new collected state.
     */
    private static boolean topicCollect(Store db, JSONObject topic, boolean on) {
        if (db.link("compilationCollects", "compilationId", topic.get("id"), on)) {
            topic.put("collectCount", Math.max(0, topic.getIntValue("collectCount") + (on ? 1 : -1)));
        }
        return on;
    }

    /**
     * Saves whose category id or game id equals the keyword, or whose name contains it; in the
     * category categoryId when given.
     */
    private static List<JSONObject> archives(Store db, String keyword, String categoryId, Comparator<JSONObject> order) {
        return db.where("archives", a -> (keyword == null || same(a.get("categoryId"), keyword)
                        || same(a.get("gameId"), keyword) || Store.matches(a, keyword, "archiveName"))
                        && (categoryId == null || same(a.get("categoryId"), categoryId))).stream()
                .sorted(order).map(a -> Store.copy(a, "downloads")).collect(Collectors.toList());
    }

    /**
     * OrderDonateBean lists: key "0" = this month's donations by amount, "1" = all donations by
     * amount, none = the latest donations first.
     */
    static List<JSONObject> donations(Store db, String key) {
        List<JSONObject> list = db.where("donations", d -> !"0".equals(key) || d.getBooleanValue("month"));
        list.sort(key == null ? desc("createTime") : desc("amount"));
        return list.stream().map(d -> Store.copy(d, "month")).collect(Collectors.toList());
    }
}
