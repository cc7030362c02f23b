/*
 * Turns download status updates into notifications: a progress notice with an icon for each
 * download, and for statuses 16, 32, 64 and 128 the removal of that notice, with an extra result
 * notice for 32 and 128. One Notification object built in the constructor is reused for every
 * progress post; only its contentView, contentIntent and ticker change. notificationMap ties each
 * download url to the image target that holds that download's RemoteViews, and an entry in the map
 * is what lets a late icon load repost.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dalbera.android.network.download.DownloadFileBean;

import app.crypto.ImageLoader;
import app.crypto.StreamUtil;
import app.drawable.target.RemoteViewsImageTarget;

import java.util.concurrent.ConcurrentHashMap;

import net.playmods.R;

public class DownloadNotifier {
    public String cancelText;
    public Context context;
    public String failText;
    /**
     * Keyed by download url. An entry lives from the first non-listed status until status 16, 32,
     * 64 or 128 removes it.
     */
    public ConcurrentHashMap<String, RemoteViewsImageTarget> notificationMap;
    /**
     * Shared by all downloads. Each post sets its contentView and intent, and posts differ only by
     * notification id.
     */
    public Notification notification;
    public String successText;
    public String viewText;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.viewText = context.getResources().getString(R.string.playmods_notice_view);
        this.failText = context.getResources().getString(R.string.playmods_notice_down_fail);
        this.cancelText = context.getResources().getString(R.string.playmods_notice_down_cancel);
        this.successText = context.getResources().getString(R.string.playmods_notice_down_success);
        this.notificationMap = new ConcurrentHashMap<>();
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and up build on the download channel that AppNotificationHelper registers.
            this.notification = new Notification.Builder(context, AppNotificationHelper.DOWN_CHANNEL_ID).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setSmallIcon(R.drawable.icon_notification).setColor(context.getResources().getColor(R.color.color_blue)).build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setColor(context.getResources().getColor(R.color.color_blue));
                builder.setSmallIcon(R.drawable.icon_notification);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }
            this.notification = builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setAutoCancel(true).setPriority(2).build();
        }
        Notification notification = this.notification;
        // This is a plain assignment, so the value replaces every flag the builder set.
        notification.flags = 32;
    }

    public static void showNotificationOf(DownloadNotifier downloadNotifier, RemoteViews remoteViews, String gameId) {
        downloadNotifier.showNotification(remoteViews, gameId);
    }

    /**
     * Posts under the download id range, so a later post for the same game replaces its previous
     * progress notice.
     */
    private void showNotification(RemoteViews remoteViews, String gameId) {
        this.notification.contentView = remoteViews;
        Intent noticeIntent = NoticePendingIntents.buildNoticeIntent("ACTION_DOWN", null);
        this.notification.contentIntent = NoticePendingIntents.toBroadcastPendingIntent(noticeIntent);
        AppNotificationHelper.getInstance().notify(DownloadNotifyController.toDownloadId(gameId), this.notification);
    }

    /**
     * Fills the progress bar, progress text, speed text and name, posts at once, then starts the
     * icon load that may repost. Byte counts are divided by 100 before the int cast: 250,000 of
     * 1,000,000 bytes gives a bar of 2,500 of 10,000. The cast holds while totalBytes stays under
     * 100 times Integer.MAX_VALUE.
     */
    private void updateProgress(DownloadFileBean downloadFileBean, RemoteViewsImageTarget remoteViewsImageTarget, String gameId) {
        long currentBytes = downloadFileBean.currentBytes;
        long totalBytes = downloadFileBean.getTotalBytes();
        String apkName = downloadFileBean.apkName;
        String speedText = StreamUtil.formatSpeed(downloadFileBean.speed);
        String progressText = StreamUtil.formatProgress(currentBytes, totalBytes);
        int max = (int) (totalBytes / 100);
        int progress = (int) (currentBytes / 100);
        RemoteViews remoteViews = remoteViewsImageTarget.getRemoteViews();
        remoteViews.setProgressBar(R.id.notification_down_game_layout_progress, max, progress, false);
        remoteViews.setTextViewText(R.id.notification_down_game_layout_point, progressText);
        remoteViews.setTextViewText(R.id.notification_down_game_layout_title, apkName);
        remoteViews.setTextViewText(R.id.notification_down_game_layout_size, speedText);
        this.notification.tickerText = apkName;
        showNotification(remoteViews, gameId);
        // The load runs on every progress update and targets the same object each time.
        new ImageLoader.ImageLoaderBuilder().setContext(this.context).setUrl(downloadFileBean.iconUrl).setPlaceholder(R.mipmap.ic_launcher).setTarget(remoteViewsImageTarget).load();
    }

    /**
     * Statuses 16, 32, 64 and 128 drop the map entry and cancel the progress notice. For 32 and
     * 128, a result notice is posted first under the game id range, so the cancel does not remove
     * it. Any other status creates or reuses the url's target and updates progress.
     */
    public void onDownloadStatusChanged(final DownloadFileBean downloadFileBean) {
        String apkName = downloadFileBean.apkName;
        if (apkName.length() > 7) {
            // Only the fail text uses this shortened name, so an 18-character name keeps its first
            // 7. The success text uses the full apkName.
            apkName = apkName.substring(0, 7);
        }
        int status = downloadFileBean.status;
        if (64 == status) {
            AppNotificationHelper.getInstance().cancelNotification(DownloadNotifyController.toDownloadId(downloadFileBean.gameId));
            this.notificationMap.remove(downloadFileBean.url);
            return;
        }
        if (16 == status) {
            this.notificationMap.remove(downloadFileBean.url);
            AppNotificationHelper.getInstance().cancelNotification(DownloadNotifyController.toDownloadId(downloadFileBean.gameId));
            return;
        }
        if (32 == status) {
            String failMessage = apkName + this.failText;
            // The result id is 150,000,000 plus the game id, so game "7" gets 150000007 while its
            // progress notice is 100000007.
            AppNotificationHelper.getInstance().showImageNotification(failMessage, this.viewText, failMessage, DownloadNotifyController.toGameNotifyId(downloadFileBean.gameId), downloadFileBean.iconUrl, downloadFileBean.gameId);
            this.notificationMap.remove(downloadFileBean.url);
            AppNotificationHelper.getInstance().cancelNotification(DownloadNotifyController.toDownloadId(downloadFileBean.gameId));
            return;
        }
        if (128 == status) {
            String successMessage = downloadFileBean.apkName + this.successText;
            AppNotificationHelper.getInstance().showImageNotification(successMessage, this.viewText, successMessage, DownloadNotifyController.toGameNotifyId(downloadFileBean.gameId), downloadFileBean.iconUrl, downloadFileBean.gameId);
            this.notificationMap.remove(downloadFileBean.url);
            AppNotificationHelper.getInstance().cancelNotification(DownloadNotifyController.toDownloadId(downloadFileBean.gameId));
            return;
        }
        RemoteViewsImageTarget remoteViewsImageTarget = this.notificationMap.get(downloadFileBean.url);
        if (remoteViewsImageTarget == null) {
            remoteViewsImageTarget = new RemoteViewsImageTarget(downloadFileBean.url, new RemoteViews(this.context.getPackageName(), R.layout.notification_down_game_layout), downloadFileBean.gameId) {
                @Override // app.drawable.target.RemoteViewsImageTarget
                public void onBitmapReady(String url, BitmapDrawable bitmapDrawable, RemoteViews remoteViews, String gameId) {
                    remoteViews.setBitmap(R.id.notification_down_game_layout_icon, "setImageBitmap", bitmapDrawable.getBitmap());
                    // The bitmap is still written, but the repost is skipped once the url no
                    // longer maps to this target. An icon that arrives after the download left the
                    // map therefore does not bring its progress notice back.
                    if (DownloadNotifier.this.notificationMap.get(downloadFileBean.url) != this) {
                        return;
                    }
                    DownloadNotifier.showNotificationOf(DownloadNotifier.this, remoteViews, gameId);
                }
            };
            this.notificationMap.put(downloadFileBean.url, remoteViewsImageTarget);
        }
        updateProgress(downloadFileBean, remoteViewsImageTarget, downloadFileBean.gameId);
    }
}
