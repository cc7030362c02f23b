/*
 * Builds a simple notification with a chained title and text, then posts it through
 * AppNotificationHelper under a fresh id.
 */
package app.notice;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.notification.AppNotificationHelper;

import net.playmods.R;

/**
 * A plain notification with a title and a text, on the app's general channel; each one gets its
 * own id.
 */
public class NoticeBuilder {

    /**
     * Shared by every builder in the process: the first notice gets 1000, the next 1001, and so
     * on, starting over when the process restarts.
     */
    private static int nextId = 1000;

    private final Context context;
    private String title;
    private String content;

    public NoticeBuilder(Context context) {
        this.context = context;
    }

    public NoticeBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public void show() {
        // BigTextStyle lets the expanded notice show the whole text rather than one cut-off line,
        // and auto-cancel removes it once tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AppNotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true);
        int id;
        // The counter is static, so it is locked on the class; without this, two threads could
        // take the same id and one notice would replace the other.
        synchronized (NoticeBuilder.class) {
            id = nextId++;
        }
        AppNotificationHelper.getInstance().notify(id, builder.build());
    }
}
