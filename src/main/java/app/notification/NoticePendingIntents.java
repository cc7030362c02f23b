/*
 * Builds intents addressed to NoticeReceiver and wraps them as broadcast or activity
 * PendingIntents on the application context. createAppUpdateIntent copies the update list and
 * serializes it into the playmods_data extra under ACTION_APP_UPDATE. It then returns the
 * broadcast wrapper.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.android.receiver.NoticeReceiver;

import app.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class NoticePendingIntents {

    /**
     * Android 12 and later require every PendingIntent to say whether it is mutable; these never
     * need to be.
     */
    public static final int IMMUTABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;

    public static PendingIntent createAppUpdateIntent(List<ApkInfoBean> beans) {
        ArrayList<ApkInfoBean> list = new ArrayList<ApkInfoBean>();
        list.addAll(beans);
        Intent intent = buildNoticeIntent("ACTION_APP_UPDATE", list);
        return toBroadcastPendingIntent(intent);
    }

    public static PendingIntent toActivityPendingIntent(Intent intent) {
        // The current time, truncated to int, is the request code. Intents built in different
        // milliseconds therefore get separate PendingIntents. Matching intents built within the
        // same millisecond share a code, so FLAG_UPDATE_CURRENT overwrites the earlier one's
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(DalberaApplication.instance, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | IMMUTABLE);
        return pendingIntent;
    }

    public static PendingIntent toBroadcastPendingIntent(Intent intent) {
        // Uses the same time-based request code as toActivityPendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(DalberaApplication.instance, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | IMMUTABLE);
        return pendingIntent;
    }

    public static Intent buildNoticeIntent(String action, Object bean) {
        Intent intent = new Intent(DalberaApplication.instance, NoticeReceiver.class);
        intent.setAction(action);

        // Strings go in as they are; every other value, list or not, is serialized to JSON.
        if (bean instanceof String) {
            intent.putExtra("playmods_data", bean.toString());
        } else if (bean instanceof ArrayList) {
            intent.putExtra("playmods_data", JsonParser.getInstance().toJson(bean));
        } else {
            intent.putExtra("playmods_data", JsonParser.getInstance().toJson(bean));
        }
        intent.setExtrasClassLoader(NoticePendingIntents.class.getClassLoader());
        return intent;
    }

}
