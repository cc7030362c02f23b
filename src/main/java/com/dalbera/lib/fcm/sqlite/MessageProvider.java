/*
 * Supplies a content provider base with its SQLite helper and the names of the two tables it
 * serves. The nested helper creates both message tables from SQL held by their table classes, and
 * reruns that same creation whenever SQLite reports a version change.
 */
package com.dalbera.lib.fcm.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.msg.db.OfficialMsgTable;
import app.msg.db.SystemMsgTable;

import com.dalbera.lib.provider.BaseProvider;

public class MessageProvider extends BaseProvider {

    @Override
    public SQLiteOpenHelper createOpenHelper() {
        return new DatabaseHelper(getContext());
    }

    @Override
    public String[] getTableNames() {
        return new String[]{"system_msg", "official"};
    }

    /**
     * This class helps open, create, and upgrade the database file.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        public static final String DATABASE_NAME = "playmods_message";

        /**
         * Raising this number makes SQLite call onUpgrade on devices that already hold the
         * database.
         */
        public static final int DATABASE_VERSION = 20220916;

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SystemMsgTable.CREATE_TABLE_SQL);
            db.execSQL(OfficialMsgTable.CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrade reuses onCreate, so both CREATE statements run again against the existing
            // database file.
            onCreate(db);
        }
    }
}
