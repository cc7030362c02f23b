/*
 * Declares the SQLite cache behind a content provider for translated comments, giving BaseProvider
 * the open helper, table naming and table schema.
 */
package com.dalbera.android.comment;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalbera.lib.provider.BaseProvider;

public class CommentTranslateCacheProvider extends BaseProvider {
    @Override
    public SQLiteOpenHelper createOpenHelper() {
        return new CommentTranslateDbHelper(getContext());
    }

    @Override
    public String[] getTables() {
        // Returns an empty array, so this provider lists no table names of its own.
        return new String[0];
    }

    @Override
    public String buildTableName(String table) {
        // Prefixes the table name with two underscores, e.g. "cache" becomes "__cache".
        return "__" + table;
    }

    @Override
    public void createTable(SQLiteDatabase db, String table) {
        // Each row is keyed by text ID and stores the translated content, an extra text column and
        // a bigint time; "if not exists" lets the call repeat without error.
        db.execSQL(String.format("create table if not exists %s (ID text primary key," +
                "translate_content text ," +
                "ext text ," +
                "time bigint)", table));
    }
}
