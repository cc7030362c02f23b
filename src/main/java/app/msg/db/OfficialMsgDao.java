/*
 * Records and looks up official message ids through the content provider at the official table's
 * URI. insert first passes the id to the official listener proxy's onError, then writes a one-row
 * bulk insert. exists runs an equality query on the id column.
 */
package app.msg.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalbera.lib.fcm.FCMApp;
import com.dalbera.lib.provider.BaseProvider;

import app.fcm.stats.MsgListenerProxy;

public class OfficialMsgDao {

    public static void insert(String msgid){
        try {
            MsgListenerProxy.getOfficialInstance().onError(msgid);
            ContentValues values = new ContentValues();
            values.put(OfficialMsgTable.COLUMN_MSG_ID, msgid);

            FCMApp.getInstance().getContentResolver().bulkInsert(OfficialMsgTable.CONTENT_URI, new ContentValues[]{values});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean exists(String msgid) {
        Cursor cursor = null;
        try {
            String where = String.format("%s = ? ", OfficialMsgTable.COLUMN_MSG_ID);
            String[] args = {msgid, };
            cursor = FCMApp.getInstance().getContentResolver().query(OfficialMsgTable.CONTENT_URI, null, where, args, null);
            // Any matching row counts. A failed query, or a null cursor, throws into the catch and
            // returns false.
            if (cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BaseProvider.closeCursor(cursor);
        }

        return false;
    }

}
