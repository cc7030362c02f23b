package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Call;

import static stubs.server.Store.desc;
import static stubs.server.Store.same;

/**
 * The in-game tool (archive/tk/*): its page set-up, the shared saves of a game, the user's own
 * uploads, downloads and shares, praise, and the map and encyclopedia lists.
 */
final class ToolRoutes {

    static final int ALREADY_SHARED = 200003;

    private ToolRoutes() {
    }

    static void register(StubServer s, Store db) {
        // gameInfo names the tool's game by id; the app reads the game itself
        s.on("archive/tk/config", c -> {
            JSONObject config = Store.copy(db.section("tkConfig"));
            config.put("gameInfo", Views.gameInfo(db, db.get("games", "id", config.get("gameInfo"))));
            return config;
        });
        // type "0" = top saves by praise, "1" = newest; filterType human / building narrows the kind
        s.on("archive/tk/list", c -> c.page(saves(db, c, a -> a.getIntValue("shareFlag") == 1
                && (c.p("keyword") == null || Store.matches(a, c.p("keyword"), "name", "description"))
                && (c.p("filterType") == null || !c.p("filterType").matches("human|building")
                || same(a.get("archiveType"), c.p("filterType"))), "0".equals(c.p("type")) ? desc("praiseCount") : desc("createTime"))));
        // type 0 = my uploads, 1 = my downloads, 2 = my shares
        s.on("archive/tk/user/list", c -> {
            String type = String.valueOf(c.p("type"));
            Predicate<JSONObject> filter = "1".equals(type)
                    ? a -> db.has("tkDownloads", "archiveId", a.get("archiveId"))
                    : a -> same(a.get("userId"), db.currentUserId()) && (!"2".equals(type) || a.getIntValue("shareFlag") == 1);
            return c.page(saves(db, c, filter, desc("createTime")));
        });
        s.on("archive/tk/user/delete", c -> {
            JSONObject save = save(db, c);
            if (!db.link("tkDownloads", "archiveId", save.get("archiveId"), false)) {
                if (!same(save.get("userId"), db.currentUserId())) {
                    throw new ApiError(ApiError.AUTH, "not your save");
                }
                db.all("tkArchives").remove(save);
            }
            return "deleted";
        });
        s.on("archive/tk/user/download", c -> {
            db.link("tkDownloads", "archiveId", save(db, c).get("archiveId"), true);
            return "recorded";
        });
        s.on("archive/tk/user/upload", c -> {
            JSONObject save = Store.obj("archiveId", db.newId(), "userId", db.currentUserId(), "name", c.need("name"),
                    "url", c.need("url"), "packageName", c.p("packageName"), "versionName", c.p("versionName"),
                    "versionCode", c.num("versionCode", -1), "archiveType", "human", "shareFlag", 0, "status", 0,
                    "praiseCount", 0, "createTime", db.now());
            return view(db, db.add("tkArchives", save));
        });
        s.on("archive/tk/praise", c -> {
            JSONObject save = db.get("tkArchives", "shareId", c.need("id"));
            if (db.link("tkPraises", "shareId", save.get("shareId"), true)) {
                save.put("praiseCount", save.getIntValue("praiseCount") + 1);
            }
            return String.valueOf(save.getIntValue("praiseCount"));
        });
        s.on("archive/tk/share", c -> {
            JSONObject save = save(db, c);
            if (save.getIntValue("shareFlag") == 1) {
                throw new ApiError(ALREADY_SHARED, "already shared");
            }
            save.put("shareFlag", 1);
            save.put("status", 2);
            save.put("shareId", db.newId());
            save.put("archiveCover", db.url(c.p("url")));
            save.put("name", c.p("name") != null ? c.p("name") : save.get("name"));
            save.put("description", c.p("description"));
            return String.valueOf(save.get("shareId"));
        });
        s.on("archive/tk/map", c -> c.page(db.all("tkMaps")));
        s.on("archive/tk/encyclopedias/goods", c -> c.page(entries(db, "tkGoods", c.p("keyword"))));
        s.on("archive/tk/encyclopedias/foods", c -> c.page(entries(db, "tkFoods", c.p("keyword"))));
        s.on("archive/tk/encyclopedias/eggs", c -> c.page(db.all("tkEggs")));
    }

    private static JSONObject save(Store db, Call c) {
        return db.get("tkArchives", "archiveId", c.need("id"));
    }

    private static List<JSONObject> saves(Store db, Call c, Predicate<JSONObject> filter, Comparator<JSONObject> order) {
        String pkg = c.p("packageName");
        return db.where("tkArchives", filter.and(a -> pkg == null || same(a.get("packageName"), pkg))).stream()
                .sorted(order).map(a -> view(db, a)).collect(Collectors.toList());
    }

    /**
     * ArchiveBean: the save plus its author's name and icon.
     */
    private static JSONObject view(Store db, JSONObject a) {
        JSONObject bean = Store.copy(a, "packageName");
        bean.put("url", db.url(a.getString("url")));
        JSONObject user = db.find("users", "userId", a.get("userId"));
        bean.put("nickName", user == null ? "" : user.get("nickName"));
        bean.put("headIcon", user == null ? "" : user.get("headIcon"));
        return bean;
    }

    private static List<JSONObject> entries(Store db, String collection, String keyword) {
        return db.where(collection, e -> keyword == null || Store.matches(e, keyword, "name", "description"));
    }
}
