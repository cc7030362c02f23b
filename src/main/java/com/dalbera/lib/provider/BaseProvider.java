package com.dalbera.lib.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A content provider over one SQLite database: the last path segment of a URI names the table
 * (content://authority/table). A subclass gives the database helper and either the fixed list of
 * its tables or a table name rule with {@link #createTable}, for tables made when first used.
 * Rows inserted with an existing primary key replace the old row.
 */
public abstract class BaseProvider extends ContentProvider {

    private SQLiteOpenHelper openHelper;
    private final Set<String> createdTables = new HashSet<>();

    public abstract SQLiteOpenHelper createOpenHelper();

    /**
     * The tables a URI may name; empty when any name is allowed.
     */
    public String[] getTableNames() {
        return getTables();
    }

    public String[] getTables() {
        return new String[0];
    }

    /**
     * The database name of the table a URI names.
     */
    public String buildTableName(String table) {
        return table;
    }

    /**
     * Creates the table if it does not exist yet; the database helper makes fixed tables instead.
     */
    public void createTable(SQLiteDatabase db, String table) {
    }

    @Override
    public boolean onCreate() {
        openHelper = createOpenHelper();
        return true;
    }

    private synchronized String table(Uri uri, SQLiteDatabase db) {
        String name = uri.getLastPathSegment();
        String[] allowed = getTableNames();
        if (TextUtils.isEmpty(name) || (allowed.length > 0 && !Arrays.asList(allowed).contains(name))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String table = buildTableName(name);
        if (createdTables.add(table)) {
            createTable(db, table);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        Cursor cursor = db.query(table(uri, db), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        long id = db.insertWithOnConflict(table(uri, db), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        String table = table(uri, db);
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = db.update(table(uri, db), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = db.delete(table(uri, db), selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Closes a cursor that may be null.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * The text of the named column in the cursor's current row; null when the column is absent.
     */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
