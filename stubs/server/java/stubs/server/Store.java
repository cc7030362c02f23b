package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubs.server.StubServer.ApiError;

/**
 * The stub server's data: one copy of data.json held as named collections (arrays of records),
 * plus the user of the request being answered, told by the token it sends. Posted records are
 * appended to the same collections, so reads see them.
 * Relations such as follows or collects are records {userId, <key>: id} in their own collection.
 */
final class Store {

    /**
     * The user id of a request without a known token.
     */
    static final String GUEST = "0";

    private final JSONObject db;
    /**
     * The server's own address, under which the data's relative file addresses are served.
     */
    String fileBase = "";
    private String currentUserId = GUEST;
    private long clock;
    private int sequence;

    private Store(JSONObject db) {
        this.db = db;
        // New ids start above every numeric id or userId in the data
        for (Object section : db.values()) {
            if (section instanceof JSONArray) {
                for (Object record : (JSONArray) section) {
                    if (record instanceof JSONObject) {
                        sequence = Math.max(sequence, number(((JSONObject) record).get("id")));
                        sequence = Math.max(sequence, number(((JSONObject) record).get("userId")));
                    }
                }
            }
        }
    }

    private static int number(Object value) {
        String text = String.valueOf(value);
        return text.matches("\\d{1,9}") ? Integer.parseInt(text) : 0;
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/stubs/server/data.json")) {
            if (in == null) {
                throw new IllegalStateException("stubs/server/data.json is not on the classpath");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A relative file address (files/...) as a full one at this server; full ones stay.
     */
    String url(String url) {
        return url == null || url.isEmpty() || url.contains("://") ? url : fileBase + url;
    }

    /**
     * A single-object section of the data, such as config or countries.
     */
    JSONObject section(String name) {
        return db.getJSONObject(name);
    }

    JSONArray all(String collection) {
        JSONArray array = db.getJSONArray(collection);
        if (array == null) {
            array = new JSONArray();
            db.put(collection, array);
        }
        return array;
    }

    Stream<JSONObject> stream(String collection) {
        return all(collection).stream().map(o -> (JSONObject) o);
    }

    List<JSONObject> where(String collection, Predicate<JSONObject> filter) {
        return stream(collection).filter(filter).collect(Collectors.toList());
    }

    JSONObject find(String collection, String key, Object value) {
        return stream(collection).filter(o -> same(o.get(key), value)).findFirst().orElse(null);
    }

    /**
     * Like find, but an unknown id is a not-found failure reply.
     */
    JSONObject get(String collection, String key, Object value) {
        JSONObject found = find(collection, key, value);
        if (found == null) {
            throw new ApiError(ApiError.NOT_FOUND, "unknown " + key + " " + value + " in " + collection);
        }
        return found;
    }

    /**
     * The records whose key is one of the ids, in the order of the ids.
     */
    List<JSONObject> byIds(String collection, String key, JSONArray ids) {
        return ids == null ? List.of() : ids.stream().map(id -> find(collection, key, id))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    JSONObject add(String collection, JSONObject record) {
        all(collection).add(record);
        return record;
    }

    /**
     * Stores a posted record: the request's params, the sender and the time.
     */
    JSONObject log(String collection, Map<String, String> params) {
        JSONObject record = new JSONObject(new LinkedHashMap<>(params));
        record.remove("token");
        record.put("id", newId());
        record.put("userId", currentUserId);
        record.put("time", now());
        return add(collection, record);
    }

    /**
     * Whether the signed-in user has a relation record with key = id.
     */
    boolean has(String collection, String key, Object id) {
        return stream(collection).anyMatch(o -> same(o.get("userId"), currentUserId) && same(o.get(key), id));
    }

    /**
     * Adds or removes the signed-in user's relation record; returns whether anything changed.
     */
    boolean link(String collection, String key, Object id, boolean on) {
        if (on == has(collection, key, id)) {
            return false;
        }
        if (on) {
            JSONObject record = new JSONObject(new LinkedHashMap<>());
            record.put("userId", currentUserId);
            record.put(key, id);
            record.put("time", now());
            add(collection, record);
        } else {
            all(collection).removeIf(o -> same(((JSONObject) o).get("userId"), currentUserId)
                    && same(((JSONObject) o).get(key), id));
        }
        return true;
    }

    long count(String collection, String key, Object id) {
        return stream(collection).filter(o -> same(o.get(key), id)).count();
    }

    String currentUserId() {
        return currentUserId;
    }

    JSONObject currentUser() {
        JSONObject user = find("users", "userId", currentUserId);
        return user != null ? user : find("users", "userId", GUEST);
    }

    /**
     * Answers the request as the user of the session with that token; no or an unknown token: the guest.
     */
    void signInBy(String token) {
        JSONObject session = find("sessions", "token", token);
        currentUserId = session == null ? GUEST : session.getString("userId");
    }

    /**
     * Answers the rest of the request as that user; a user gets a new session, whose token is returned.
     */
    String signIn(String userId) {
        currentUserId = userId == null ? GUEST : userId;
        return signedIn() ? add("sessions", obj("token", UUID.randomUUID().toString(), "userId", currentUserId)).getString("token") : null;
    }

    boolean signedIn() {
        return !GUEST.equals(currentUserId);
    }

    /**
     * A fresh numeric id, above every id in the data file.
     */
    int newId() {
        return ++sequence;
    }

    /**
     * The current time in ms, strictly increasing between calls so that "newest first" is stable.
     */
    long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * Case-insensitive substring match on any of the record's text fields.
     */
    static boolean matches(JSONObject record, String keyword, String... fields) {
        if (keyword == null) {
            return true;
        }
        String needle = keyword.trim().toLowerCase();
        for (String field : fields) {
            String value = record.getString(field);
            if (value != null && value.toLowerCase().contains(needle)) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(JSONArray array, Object value) {
        return array != null && array.stream().anyMatch(o -> same(o, value) || String.valueOf(o).equalsIgnoreCase(String.valueOf(value)));
    }

    /**
     * Largest first by a numeric field.
     */
    static Comparator<JSONObject> desc(String field) {
        return Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue(field)).reversed();
    }

    static JSONObject copy(JSONObject record, String... drop) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(record));
        for (String key : drop) {
            copy.remove(key);
        }
        return copy;
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }
}
