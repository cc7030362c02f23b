package core.module.app.db.history;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dalbera.lib.provider.BaseProvider;

/**
 * The saved search keywords, kept by SearchHistoryProvider: one row per keyword and kind of
 * search ("game"), newest first. Saving a keyword again moves it to the top.
 */
public class SearchHistoryHelper {

    public static final String AUTHORITY = "net.playmods.search.SearchHistoryProvider";
    public static final String TABLE = "search_history";
    public static final Uri CONTENT_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY).appendPath(TABLE).build();

    public static final String COLUMN_KEYWORD = "keyword";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TIME = "time";

    /**
     * The kind of search the search screen saves and lists.
     */
    public static final String TYPE_GAME = "game";

    /**
     * Saves the keyword (trimmed) under the kind of search; an empty keyword is not saved.
     */
    public static void saveKeyword(Context context, String keyword, String type) {
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEYWORD, keyword.trim());
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_TIME, System.currentTimeMillis());
        try {
            context.getContentResolver().insert(CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved game keywords, newest first; null when the history can't be read.
     */
    public static Cursor query(Context context) {
        try {
            return context.getContentResolver().query(CONTENT_URI, null, COLUMN_TYPE + " = ?",
                    new String[]{TYPE_GAME}, COLUMN_TIME + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The keyword of the cursor's current row.
     */
    public static String readKeyword(Cursor cursor) {
        return BaseProvider.getString(cursor, COLUMN_KEYWORD);
    }

    /**
     * Deletes every saved keyword.
     */
    public static void clear(Context context) {
        try {
            context.getContentResolver().delete(CONTENT_URI, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The observer hears every change of the history.
     */
    public static void registerObserver(ContentResolver resolver, ContentObserver observer) {
        resolver.registerContentObserver(CONTENT_URI, true, observer);
    }
}
