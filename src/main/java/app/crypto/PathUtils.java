package app.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Path and url comparisons, and beans read from JSON files in the app's assets.
 */
public final class PathUtils {

    private static final String TAG = "PathUtils";

    private PathUtils() {
    }

    /**
     * True when both strings are null or equal.
     */
    public static boolean isSame(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Same as isSame.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * True when a picked storage folder is the relative target folder, e.g. "primary:Android/data/"
     * or "Android/data" for target "Android/data". A volume prefix ending in ':' is ignored, as are
     * leading and trailing slashes and letter case.
     */
    public static boolean isPathMatch(String pickedPath, String targetDir) {
        if (pickedPath == null || targetDir == null) {
            return false;
        }
        String picked = pickedPath;
        int colon = picked.indexOf(':');
        if (colon >= 0) {
            picked = picked.substring(colon + 1);
        }
        return trimSlashes(picked).equalsIgnoreCase(trimSlashes(targetDir));
    }

    private static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }

    /**
     * Reads the asset fileName, a JSON array, as a list of clazz. A missing or unreadable asset
     * gives an empty list.
     */
    public static <T> ArrayList<T> parseAssetList(Context context, String fileName, Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        String json = readAsset(context, fileName);
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            List<T> parsed = JSON.parseArray(json, clazz);
            if (parsed != null) {
                result.addAll(parsed);
            }
        } catch (Exception e) {
            Logger.error(TAG, "bad json in asset " + fileName, e);
        }
        return result;
    }

    /**
     * Same as parseAssetList.
     */
    public static <T> List<T> readJsonList(Context context, String fileName, Class<T> clazz) {
        return parseAssetList(context, fileName, clazz);
    }

    /**
     * Reads the asset fileName, a JSON object, as clazz; null if it is missing or unreadable.
     */
    public static <T> T parseAssetObject(Context context, String fileName, Class<T> clazz) {
        String json = readAsset(context, fileName);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            Logger.error(TAG, "bad json in asset " + fileName, e);
            return null;
        }
    }

    /**
     * The asset's text in UTF-8, or null if it cannot be read.
     */
    private static String readAsset(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return new String(FileUtils.readBytes(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.warn(TAG, "cannot read asset " + fileName);
            return null;
        } finally {
            StreamUtil.closeQuietly(in);
        }
    }
}
