package com.dalbera.android.comment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the comment translation cache; CommentTranslateCacheProvider makes one table per
 * language as it is first named.
 */
public class CommentTranslateDbHelper extends SQLiteOpenHelper {

    public CommentTranslateDbHelper(Context context) {
        super(context, "comment_translate_cache", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
