package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubs.server.StubServer.Call;

import static stubs.server.Store.contains;
import static stubs.server.Store.desc;
import static stubs.server.Store.obj;
import static stubs.server.Store.same;

/**
 * Games: detail and lists (game/info/*), search, rankings, mods, mini games, the home and discover
 * sections and the ad slots.
 */
final class GameRoutes {

    /**
     * Rankings show ten entries a page (the app numbers ranks as (page - 1) * 10 + i).
     */
    static final int RANKING_PAGE_SIZE = 10;

    private GameRoutes() {
    }

    static void register(StubServer s, Store db) {
        // One game, by gameId
        s.on("game/info/get", c -> Views.gameDetail(db, game(db, c)));
        // The detail page in one reply: follow state, the game, same-category games, games sharing a tag
        s.on("game/info/detail", c -> {
            JSONObject g = game(db, c);
            return obj("loaded", ok(db.has("follows", "gameId", g.get("id"))), "detail", ok(Views.gameDetail(db, g)),
                    "gameList", ok(Views.games(db, sameCategory(db, g))),
                    "tagGameList", ok(Views.games(db, db.where("games", o -> !same(o.get("id"), g.get("id"))
                            && g.getJSONArray("tagIds").stream().anyMatch(t -> contains(o.getJSONArray("tagIds"), t))))));
        });
        s.on("game/info/basic", c -> basic(game(db, c)));
        s.on("game/info/share", c -> share(db, game(db, c)));
        s.on("game/info/followList", c -> c.page(Views.games(db, db.where("follows", r -> same(r.get("userId"), db.currentUserId()))
                .stream().map(r -> db.find("games", "id", r.get("gameId"))).filter(g -> g != null).collect(Collectors.toList()))));
        s.on("game/info/getGameFollowStatus", c -> db.has("follows", "gameId", game(db, c).get("id")));
        s.on("game/info/follow", c -> follow(db, c, true));
        s.on("game/info/cancelFollow", c -> follow(db, c, false));
        s.on("game/info/getUpdateLogs", c -> c.page(game(db, c).getJSONArray("versions")));
        s.on("game/info/edition", c -> c.page(Views.games(db, db.byIds("games", "id", game(db, c).getJSONArray("editions")))));
        s.on("game/info/tool", c -> c.page(Views.games(db, db.byIds("games", "id", game(db, c).getJSONArray("tools")))));
        s.on("game/info/category/same", c -> c.page(Views.games(db, sameCategory(db, game(db, c)))));
        s.on("game/info/category/same/recommend", c -> Views.games(db, sameCategory(db, game(db, c)).stream()
                .sorted(desc("score")).limit(6).collect(Collectors.toList())));
        s.onPrefix("game/info/developer/other/", c -> Views.games(db, db.where("games", byPublisher(db, c.pathId, null))));
        s.on("magic_translate/click", c -> String.valueOf(db.log("translateClicks", c.params).get("id")));

        // Game lists: by category, tag, area, publisher, keyword
        s.on("game/info/getGameByCategory", c -> c.page(list(db, c, byCategory(db, c.p("categoryId"), c.p("name")))));
        s.on("game/info/getGameByPublisher", c -> c.page(list(db, c, byPublisher(db, c.p("publisherId"), c.p("name")))));
        s.on("game/info/category", c -> c.page(list(db, c, byCategory(db, c.need("categoryId", "id"), null))));
        s.on("game/info/tag", c -> c.page(list(db, c, g -> contains(g.getJSONArray("tagIds"), c.need("id", "tagId")))));
        s.on("game/info/area", c -> c.page(list(db, c, g -> contains(g.getJSONArray("areas"), c.need("alias", "areaId", "id")))));
        s.on("game/info/publisher", c -> c.page(list(db, c, byPublisher(db, c.need("publisherId", "id"), null))));
        s.on("game/info/v1.7_1/search", c -> c.page(list(db, c, search(c.p("keyword")))));
        // Paths chosen here for request classes not in the tree yet (GameList, RecommendGameList,
        // HotKeyword, GameCategory, HomeData, DiscoverData requests, the ad slots)
        s.on("game/info/list", c -> c.page(list(db, c, byType(db, c))));
        s.on("game/info/recommend", c -> Views.games(db, db.where("games", g -> true).stream()
                .sorted(desc("score")).limit(6).collect(Collectors.toList())));
        s.on("game/info/hotKeyword", c -> c.page(db.all("hotKeywords")));
        // Home lists by config key: the newest games, or the best scored ("games-you-may-likes")
        s.on("config/gameList", c -> c.page(Views.games(db, db.stream("games").sorted(desc(
                String.valueOf(c.p("key")).contains("like") ? "score" : "createTime")).collect(Collectors.toList()))));
        s.on("game/info/categoryData", c -> categoryData(db));
        // The tabs of a category or search page: search splits games and apps, the others show all
        s.on("game/info/filter", c -> "search_result".equals(c.p("type"))
                ? List.of(filterTab("1", "Games"), filterTab("2", "Apps")) : List.of(filterTab("all", "All")));
        s.on("game/info/searchReport", c -> String.valueOf(db.log("searchReports", c.params).get("id")));
        // Installed packages the store has: the app compares each version with the installed one
        s.on("game/info/checkUpdate", c -> Views.games(db, db.where("games", g -> List.of(
                String.valueOf(c.need("packageNames")).split(",")).contains(g.getString("packageName")))));

        // Home and discover sections, ads
        s.on("game/info/index", c -> c.page(sections(db, "home")));
        s.on("game/info/module", c -> c.page(sections(db, "discover")));
        s.on("ad/list", c -> ads(db, c.need("type", "areaId")));
        s.on("home/data", c -> obj("topAds", ok(ads(db, "top")), "middleAds", ok(ads(db, "middle")),
                "bottomAds", ok(ads(db, "bottom")), "discoverItems", ok(c.page(sections(db, "home"))),
                "donateOrders", ok(ContentRoutes.donations(db, null))));
        s.on("discover/data", c -> obj("discoverItems", ok(c.page(sections(db, "discover"))),
                "bannerAds", ok(ads(db, "banner")), "popupAds", ok(ads(db, "popup"))));

        // Rankings
        s.on("ranking/country", c -> db.section("countries"));
        s.on("ranking/list", c -> obj("id", "ranking", "name", "Ranking",
                "pmGameList", top(db, ranking(db, false, 1, null, false)), "pmAppList", top(db, ranking(db, false, 2, null, false)),
                "googleGameList", top(db, ranking(db, true, 1, null, false)), "googleAppList", top(db, ranking(db, true, 2, null, false))));
        // areaId names the ranking (e.g. new-app-download-ranking-list), sortKey the country
        s.on("ranking/pm", c -> c.page(Views.games(db, ranking(db, false, kind(c.p("areaId")), country(db, c.p("sortKey")),
                isNew(c.p("areaId")))), RANKING_PAGE_SIZE));
        // type 1 = games, 2 = apps; filterKey 1-4 picks the market list (even = newest first); sortKey the country
        s.on("ranking/google", c -> c.page(Views.games(db, ranking(db, true, c.num("type", 1) == 2 ? 2 : 1,
                country(db, c.p("sortKey")), c.num("filterKey", 1) % 2 == 0)), RANKING_PAGE_SIZE));

        // Mods: versions of one package, tags, requests for new mods
        s.on("mod/list", c -> c.page(list(db, c, modFilter(db, c.p("sourceId")))));
        s.on("mod/same", c -> {
            JSONObject source = db.find("games", "packageName", c.need("sourceId"));
            source = source != null ? source : db.get("games", "id", c.need("sourceId"));
            List<JSONObject> same = Views.games(db, mods(db, source.getString("packageName"), null));
            return c.p("page") == null ? same : c.page(same);
        });
        s.on("mod/tag", c -> db.all("modTags"));
        s.on("mod/create", c -> {
            db.log("modRequests", c.params);
            String ids = c.p("tagIds");
            return ids == null ? List.of() : db.byIds("modTags", "id", new JSONArray(List.of((Object[]) ids.split(","))));
        });

        // Mini games
        s.on("mini/game/getGameByCustomArea", c -> c.page(miniGames(db, c.need("areaId"))));
        s.on("mini/game/open", c -> {
            JSONObject mini = db.get("miniGames", "id", c.need("gameId"));
            mini.put("clickNum", mini.getIntValue("clickNum") + 1);
            db.log("miniGameOpens", c.params);
            return String.valueOf(mini.getIntValue("clickNum"));
        });
    }

    /**
     * The game named by gameId (or appId / id); unknown ids are a not-found failure reply.
     */
    static JSONObject game(Store db, Call c) {
        return db.get("games", "id", c.need("gameId", "appId", "id"));
    }

    private static Object follow(Store db, Call c, boolean on) {
        JSONObject g = game(db, c);
        db.link("follows", "gameId", g.get("id"), on);
        return on ? "followed" : "unfollowed";
    }

    /**
     * GameBasicInfoBean: the few fields the clipboard dialog shows.
     */
    private static JSONObject basic(JSONObject g) {
        JSONArray versions = g.getJSONArray("versions");
        return obj("id", g.getString("id"), "name", g.get("name"), "icon", g.get("icon"), "subName", g.get("subName"),
                "packageName", g.get("packageName"), "score", g.get("score"), "description", g.get("description"),
                "versionName", versions.isEmpty() ? "" : versions.getJSONObject(0).get("versionName"));
    }

    /**
     * GameShareBean: what the share dialog posts for one game.
     */
    private static JSONObject share(Store db, JSONObject g) {
        String url = db.section("config").getString("shareUrl") + "?gameId=" + g.get("id");
        return obj("gameId", g.getString("id"), "title", g.get("name"), "name", g.get("name"),
                "content", g.get("shareDocument"), "url", url, "icon", g.get("icon"), "imageUrl", g.get("coverImage"));
    }

    private static List<JSONObject> sameCategory(Store db, JSONObject g) {
        return db.where("games", o -> same(o.get("categoryId"), g.get("categoryId")) && !same(o.get("id"), g.get("id")));
    }

    private static Predicate<JSONObject> byCategory(Store db, String id, String name) {
        JSONObject category = id != null ? db.get("categories", "id", id) : db.find("categories", "name", name);
        return g -> category != null && same(g.get("categoryId"), category.get("id"));
    }

    private static Predicate<JSONObject> byPublisher(Store db, String id, String name) {
        JSONObject publisher = id != null ? db.get("publishers", "id", id) : db.find("publishers", "name", name);
        return g -> publisher != null && same(g.get("publisherId"), publisher.get("id"));
    }

    private static Predicate<JSONObject> search(String keyword) {
        return g -> keyword != null && Store.matches(g, keyword, "name", "subName", "packageName");
    }

    /**
     * GameListRequest: id read by type (category, tag, area alias, publisher), or a keyword.
     */
    private static JSONObject filterTab(String code, String name) {
        return obj("tabId", code, "tabName", name, "filterCode", code,
                "sortingFilterList", List.of(obj("id", "hot", "title", "Hot"), obj("id", "new", "title", "New"),
                        obj("id", "score", "title", "Score")),
                "appTypeFilterList", List.of(obj("id", "all", "title", "All"), obj("id", "1", "title", "Games"),
                        obj("id", "2", "title", "Apps")));
    }

    private static Predicate<JSONObject> byType(Store db, Call c) {
        String type = c.p("type");
        String id = c.p("id", "categoryId");
        if (id == null || type == null) {
            // A game's id as the keyword asks for the builds recommended as its update: the other
            // games of its package
            JSONObject game = c.p("keyword") == null ? null : db.find("games", "id", c.p("keyword"));
            return game == null ? search(c.p("keyword")) : g -> mods(db, game.getString("packageName"), game.get("id")).contains(g);
        }
        if (type.contains("tag") && !type.contains("area")) {
            return g -> contains(g.getJSONArray("tagIds"), id);
        }
        if (type.contains("area")) {
            return g -> contains(g.getJSONArray("areas"), id);
        }
        return type.contains("publisher") ? byPublisher(db, id, null) : byCategory(db, id, null);
    }

    /**
     * The games that pass the filter, narrowed by game type (a numeric filterType, the search tab, or
     * sortId, the chosen app type) and ordered by sortId/sortType ("new", "score", "hot"/"download");
     * no sort keeps the data's order.
     */
    private static List<JSONObject> list(Store db, Call c, Predicate<JSONObject> filter) {
        String filterType = c.p("filterType");
        String sort = String.valueOf(c.p("sortId", "sortType")).toLowerCase();
        Comparator<JSONObject> order = sort.contains("new") || sort.contains("latest") ? desc("createTime")
                : sort.contains("score") || sort.contains("rating") ? desc("score")
                : sort.contains("hot") || sort.contains("download") || sort.contains("popular") ? desc("downloads") : null;
        List<JSONObject> games = db.where("games", filter.and(g -> ofType(g, filterType) && ofType(g, c.p("sortId"))));
        if (order != null) {
            games.sort(order);
        }
        return Views.games(db, games);
    }

    /**
     * Whether the game is of that type; any game when the type is not a number ("all", a sort).
     */
    private static boolean ofType(JSONObject g, String type) {
        return type == null || !type.matches("\\d+") || same(g.get("type"), type);
    }

    /**
     * The games of one package (the original and its mods), optionally without one id.
     */
    static List<JSONObject> mods(Store db, String packageName, Object exceptId) {
        return db.where("games", g -> packageName != null && (packageName.equals(g.getString("packageName"))
                || packageName.equals(g.getString("realPackageName"))) && !same(g.get("id"), exceptId));
    }

    private static Predicate<JSONObject> modFilter(Store db, String sourceId) {
        if (sourceId == null) {
            return g -> g.getIntValue("appType") == 3;
        }
        boolean isPackage = db.find("games", "packageName", sourceId) != null;
        return isPackage ? g -> sourceId.equals(g.getString("packageName")) || sourceId.equals(g.getString("realPackageName"))
                : search(sourceId);
    }

    /**
     * Games for a ranking: Google rankings take only games listed there; kind 1 = games,
     * 2 = apps, 0 = both; a country keeps the games offered there; newest or most downloaded first.
     */
    private static List<JSONObject> ranking(Store db, boolean google, int kind, String country, boolean newest) {
        List<JSONObject> games = db.where("games", g -> (!google || g.getBooleanValue("google"))
                && (kind == 0 || g.getIntValue("type") == kind)
                && (country == null || g.getJSONArray("countries") == null || contains(g.getJSONArray("countries"), country)));
        games.sort(newest ? desc("createTime") : desc("downloads"));
        return games;
    }

    /**
     * The value when it is a country code of the ranking country lists, else null (no filter).
     */
    private static String country(Store db, String value) {
        JSONObject countries = db.section("countries");
        boolean known = value != null && Stream.of("pmCountryList", "googleCountryList").anyMatch(list ->
                countries.getJSONArray(list).stream().anyMatch(o -> same(((JSONObject) o).get("code"), value)));
        return known ? value : null;
    }

    private static List<JSONObject> top(Store db, List<JSONObject> ranking) {
        return Views.games(db, ranking.stream().limit(RANKING_PAGE_SIZE).collect(Collectors.toList()));
    }

    private static int kind(String key) {
        return key == null ? 0 : key.toLowerCase().contains("app") ? 2 : 1;
    }

    private static boolean isNew(String key) {
        return key != null && key.toLowerCase().contains("new");
    }

    /**
     * Mini games of one area (its name or the start of it, any case); "Top"/"Popular" areas by
     * clicks, "New" by date.
     */
    private static List<JSONObject> miniGames(Store db, String area) {
        String key = area.toLowerCase();
        List<JSONObject> games = db.where("miniGames", m -> m.getJSONArray("areas").stream()
                .anyMatch(a -> String.valueOf(a).toLowerCase().startsWith(key)));
        if (key.contains("top") || key.contains("popular")) {
            games.sort(desc("clickNum"));
        } else if (key.contains("new")) {
            games.sort(desc("createTime"));
        }
        return games.stream().map(m -> Store.copy(m, "areas")).collect(Collectors.toList());
    }

    /**
     * GameCategoryData: all categories, the game ones as a page and the app ones as a page.
     */
    private static JSONObject categoryData(Store db) {
        List<JSONObject> games = db.where("categories", o -> "game_category".equals(o.getString("type")));
        List<JSONObject> apps = db.where("categories", o -> "app_category".equals(o.getString("type")));
        Call all = new Call("", null, Map.of("pageSize", "100"));
        return obj("categoryList", ok(db.all("categories")), "pageItems", ok(all.page(games)), "recommendItems", ok(all.page(apps)));
    }

    /**
     * The ads of one slot (top, middle, bottom, banner, popup, splash).
     */
    static List<JSONObject> ads(Store db, String slot) {
        return db.where("ads", a -> slot.equalsIgnoreCase(a.getString("position")));
    }

    /**
     * GameDiscoverItemBean sections of one page: each section's lists are filled from its source
     * (fixed game ids or a query over the games, topics, articles, donations).
     */
    static List<JSONObject> sections(Store db, String page) {
        return db.where("modules", m -> page.equals(m.getString("page"))).stream().map(m -> {
            JSONObject item = Store.copy(m, "page", "query", "games", "compilations", "limit");
            int limit = m.containsKey("limit") ? m.getIntValue("limit") : 8;
            // The type is the page that the section's header opens (a JumpTarget)
            switch (m.getString("type")) {
                case "area":
                    item.put("gameItemList", sectionGames(db, m, limit).stream().map(g -> Views.gameItem(db, g)).collect(Collectors.toList()));
                    break;
                case "compilations_list":
                    item.put("compilationsList", db.byIds("compilations", "id", m.getJSONArray("compilations")).stream()
                            .map(t -> Views.compilation(db, t)).collect(Collectors.toList()));
                    break;
                case "article_main":
                    item.put("articleList", db.stream("articles").sorted(desc("releaseTime")).limit(limit)
                            .map(a -> Views.article(db, a)).collect(Collectors.toList()));
                    break;
                case "pay_ranking":
                    item.put("monthRankingList", ContentRoutes.donations(db, "0"));
                    item.put("overallRankingList", ContentRoutes.donations(db, "1"));
                    break;
                default:
                    break;
            }
            return item;
        }).collect(Collectors.toList());
    }

    private static List<JSONObject> sectionGames(Store db, JSONObject section, int limit) {
        if (section.containsKey("games")) {
            return db.byIds("games", "id", section.getJSONArray("games"));
        }
        JSONObject query = section.getJSONObject("query");
        Object type = query == null ? null : query.get("type");
        List<JSONObject> games = db.where("games", g -> type == null || same(g.get("type"), type));
        games.sort("new".equals(query == null ? null : query.getString("sort")) ? desc("createTime") : desc("downloads"));
        return games.stream().limit(limit).collect(Collectors.toList());
    }

    /**
     * A nested {code, msg, data} result, as the aggregate beans (HomeData, DiscoverData, ...) hold.
     */
    static JSONObject ok(Object data) {
        return obj("code", 200, "msg", "", "data", data);
    }
}
