package app.core.main.record.cache;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import app.crypto.BasePreferences;
import app.json.JsonParser;
import app.model.notice.ItemInfo;

/**
 * Keeps the last record reported for each resource, by its address, so it outlives a failed
 * report.
 */
public class DownloadRecordCache extends BasePreferences {

    private static volatile DownloadRecordCache instance;

    public static DownloadRecordCache getInstance() {
        if (instance == null) {
            synchronized (DownloadRecordCache.class) {
                if (instance == null) {
                    instance = new DownloadRecordCache();
                    instance.init(LibApplication.instance);
                }
            }
        }
        return instance;
    }

    @Override
    public String getSpName() {
        return "download_record";
    }

    /**
     * A record without an address is not kept.
     */
    public static void save(ItemInfo record) {
        if (record == null || TextUtils.isEmpty(record.title)) {
            return;
        }
        getInstance().preferences.edit().putString(record.title, JsonParser.getInstance().toJson(record)).apply();
    }

    /**
     * The record kept for the address, or null.
     */
    public static ItemInfo get(String url) {
        String json = getInstance().preferences.getString(url, null);
        return json == null ? null : JsonParser.getInstance().fromJson(json, ItemInfo.class);
    }
}
