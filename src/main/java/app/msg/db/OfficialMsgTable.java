/*
 * Holds the content URI, table name and creation SQL for the official table, whose only column,
 * msg_id, is the primary key, so each id is stored once.
 */
package app.msg.db;

import android.content.ContentResolver;
import android.net.Uri;

public class OfficialMsgTable {

    public static Uri CONTENT_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("net.playmods.sqlite.MessageProvider")
            .path("official").build();

    public static final String TABLE_NAME = "official";
    public static final String COLUMN_MSG_ID = "msg_id";

    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
            "%s text primary key" +
            ")", TABLE_NAME, COLUMN_MSG_ID);

}
