package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend: a small replacement server for tests and the start, not the
 * real service. It listens on 127.0.0.1 on a free port, takes the app's form-encoded POSTs under
 * /app/, tells the user by the token param, and answers each path in the {code, msg, data} shape
 * the app parses. Answers are computed from the request against the bundled data.json (filter,
 * page, search, look up by id), and what the app posts (comments, likes, follows, collects,
 * sign-ups, uploads, read marks, logs) is kept in memory so that later reads return it. Every
 * instance works on its own copy of the data.
 */
public final class StubServer {

    /**
     * Answers one path: returns the reply's data, or throws ApiError for a failure reply.
     */
    interface Route {
        Object answer(Call call);
    }

    /**
     * A failure reply: any code other than 200, with its message.
     */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        static final int BAD_PARAM = 200400;
        static final int AUTH = 200401;
        static final int BAD_CODE = 200403;
        static final int NOT_FOUND = 200404;
        static final int EXISTS = 200409;

        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * A success reply whose msg the app shows, with its data.
     */
    static final class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /**
     * One request as the routes see it: its path, the id at the end of a prefix path, its params.
     */
    static final class Call {
        static final int PAGE_SIZE = 20;

        final String path;
        final String pathId;
        final Map<String, String> params;

        Call(String path, String pathId, Map<String, String> params) {
            this.path = path;
            this.pathId = pathId;
            this.params = params;
        }

        /**
         * The first non-empty param among the names, or null.
         */
        String p(String... names) {
            for (String name : names) {
                String value = params.get(name);
                if (value != null && !value.isEmpty() && !"null".equals(value)) {
                    return value;
                }
            }
            return null;
        }

        /**
         * Like p, but a missing param is a failure reply.
         */
        String need(String... names) {
            String value = p(names);
            if (value == null) {
                throw new ApiError(ApiError.BAD_PARAM, "missing parameter " + names[0]);
            }
            return value;
        }

        int num(String name, int fallback) {
            try {
                String value = p(name);
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /**
         * One 1-based page of the list, pageSize items (the default when not sent).
         */
        JSONObject page(List<?> all, int defaultSize) {
            int size = Math.max(1, num("pageSize", defaultSize));
            int page = Math.max(1, num("page", 1));
            int total = all.size();
            int totalPage = Math.max(1, (total + size - 1) / size);
            int from = Math.min(total, (page - 1) * size);
            JSONObject bean = new JSONObject(new LinkedHashMap<>());
            bean.put("currentPage", page);
            bean.put("list", new JSONArray(new ArrayList<>(all.subList(from, Math.min(total, from + size)))));
            bean.put("totalCount", total);
            bean.put("totalPage", totalPage);
            bean.put("hasNext", page < totalPage ? 1 : 0);
            return bean;
        }

        JSONObject page(List<?> all) {
            return page(all, PAGE_SIZE);
        }
    }

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> lastParams = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-server");
        thread.setDaemon(true);
        return thread;
    });
    private final HttpServer http;

    private StubServer() throws IOException {
        store = Store.load();
        GameRoutes.register(this, store);
        CommentRoutes.register(this, store);
        ContentRoutes.register(this, store);
        UserRoutes.register(this, store);
        ToolRoutes.register(this, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
        store.fileBase = baseUrl();
    }

    /**
     * Binds 127.0.0.1 on a free port and loads a fresh copy of data.json.
     */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    /**
     * The paths received so far, in order, without the /app/ prefix (e.g. "game/info/get").
     */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The form params of the last request to that path, or null if it was never requested.
     */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * A route for every path that starts with the prefix; the rest of the path is Call.pathId.
     */
    void onPrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.startsWith("/app/") ? path.substring(5) : path.replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            requests.add(path);
            lastParams.put(path, Collections.unmodifiableMap(params));
            byte[] file;
            byte[] page;
            synchronized (store) {
                file = FileRoutes.file(store, path);
                page = FileRoutes.page(store, path, params.get("language"));
            }
            if (file != null || page != null) {
                FileRoutes.send(exchange, file != null ? file : page, file != null ? "application/octet-stream" : "text/html; charset=UTF-8");
                return;
            }

            Route route = routes.get(path);
            String pathId = null;
            for (Map.Entry<String, Route> entry : prefixRoutes.entrySet()) {
                if (route == null && path.startsWith(entry.getKey())) {
                    route = entry.getValue();
                    pathId = path.substring(entry.getKey().length());
                }
            }
            if (route == null) {
                reply(exchange, 404, envelope(404, "unknown path " + path, null));
                return;
            }
            JSONObject body;
            try {
                Object data;
                synchronized (store) {
                    store.signInBy(params.get("token"));
                    data = route.answer(new Call(path, pathId, params));
                }
                body = data instanceof Said ? envelope(200, ((Said) data).msg, ((Said) data).data) : envelope(200, "", data);
            } catch (ApiError e) {
                body = envelope(e.code, e.getMessage(), null);
            }
            reply(exchange, 200, body);
        } catch (RuntimeException e) {
            reply(exchange, 500, envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject body = new JSONObject(new LinkedHashMap<>());
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static void reply(HttpExchange exchange, int status, JSONObject body) throws IOException {
        // Records shared by several answers (a publisher, a tag) are written out each time, never as $ref
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }
}
