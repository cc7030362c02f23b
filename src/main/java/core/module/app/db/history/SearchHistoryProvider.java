/*
 * Serves the search history database through BaseProvider, which gets its SQLite open helper from
 * createOpenHelper and the table names it exposes from getTables. The single table holds the
 * keyword, the kind of search and a time, and a keyword and kind may appear together in one row
 * only.
 */
package core.module.app.db.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.lib.provider.BaseProvider;

/**
 * Content provider of the search history (see SearchHistoryHelper): one table whose keyword and
 * kind of search are unique together, so saving a keyword again replaces its row.
 */
public class SearchHistoryProvider extends BaseProvider {

    public static final String DATABASE = "search_history.db";
    /**
     * onUpgrade runs only when this number is higher than the one stored with the database file.
     */
    public static final int VERSION = 1;

    @Override
    public SQLiteOpenHelper createOpenHelper() {
        return new HistoryOpenHelper(getContext());
    }

    @Override
    public String[] getTables() {
        return new String[]{SearchHistoryHelper.TABLE};
    }

    static class HistoryOpenHelper extends SQLiteOpenHelper {

        HistoryOpenHelper(Context context) {
            super(context, DATABASE, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // In SQLite, rows whose type is NULL never clash under the UNIQUE pair, since NULL
            // values count as distinct; the keyword itself may not be NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + SearchHistoryHelper.TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + SearchHistoryHelper.COLUMN_KEYWORD + " TEXT NOT NULL, "
                    + SearchHistoryHelper.COLUMN_TYPE + " TEXT, "
                    + SearchHistoryHelper.COLUMN_TIME + " INTEGER, "
                    + "UNIQUE (" + SearchHistoryHelper.COLUMN_KEYWORD + ", " + SearchHistoryHelper.COLUMN_TYPE + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
