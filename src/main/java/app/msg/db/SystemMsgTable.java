/*
 * Holds the message type values, content URI, column names and creation SQL for the system_msg
 * table, which stores one row per message id.
 */
package app.msg.db;

import android.content.ContentResolver;
import android.net.Uri;

public class SystemMsgTable {

    /**
     * MessageReadRequest.markRead compares against the system, praise and reply values to choose a
     * listener proxy.
     */
    public static final String TYPE_OFFICIAL = "official";
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_COMMENT_REPLY = "comment_reply";
    public static final String TYPE_COMMENT_PRAISE = "comment_praise";

    public static Uri CONTENT_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("net.playmods.sqlite.MessageProvider")
            .path("system_msg").build();

    public static final String TABLE_NAME = "system_msg";

    public static final String COLUMN_MSG_ID = "msg_id";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_IS_READ = "is_read";
    public static final String COLUMN_MSG_TYPE = "msg_type";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_TIME = "time";

    /**
     * Placeholders are filled in argument order: msg_id text primary key, content text, is_read
     * int, msg_type text, user_id text, time bigint.
     */
    public static final String CREATE_TABLE_SQL = String.format("create table if not exists %s (" +
            "%s text primary key," +
            "%s text," +
            "%s int," +
            "%s text," +
            "%s text," +
            "%s bigint" +
            ")", TABLE_NAME, COLUMN_MSG_ID, COLUMN_CONTENT, COLUMN_IS_READ, COLUMN_MSG_TYPE, COLUMN_USER_ID, COLUMN_TIME);
}
