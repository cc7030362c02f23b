package app.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.crypto.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans and back, on fastjson. Beans travel between screens and processes as this
 * text. Reading never throws: bad or empty text gives null (objects) or an empty list.
 */
public final class JsonParser {

    private static final String TAG = "JsonParser";

    private static volatile JsonParser instance;

    public static JsonParser getInstance() {
        if (instance == null) {
            synchronized (JsonParser.class) {
                if (instance == null) {
                    instance = new JsonParser();
                }
            }
        }
        return instance;
    }

    private JsonParser() {
    }

    /**
     * The object as JSON text; "" for null.
     */
    public String toJson(Object object) {
        if (object == null) {
            return "";
        }
        return JSON.toJSONString(object);
    }

    /**
     * Same as toJson(Object). The class names the declared type (or the element type of a
     * collection) and is not needed: fields are written from the object's own class.
     */
    public String toJson(Object object, Class<?> type) {
        return toJson(object);
    }

    /**
     * The text as an object of clazz; null for empty or bad text.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.error(TAG, "cannot read " + clazz.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Same as fromJson.
     */
    public <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * A JSON array as a list of clazz; an empty list for empty or bad text.
     */
    public <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            List<T> parsed = JSON.parseArray(json, clazz);
            if (parsed != null) {
                result.addAll(parsed);
            }
        } catch (Exception e) {
            Logger.error(TAG, "cannot read list of " + clazz.getSimpleName(), e);
        }
        return result;
    }
}
