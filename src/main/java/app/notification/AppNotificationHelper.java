/*
 * Builds and posts the app's notifications: text-layout notices, a multi-icon app update notice,
 * push messages and download result notices. On API 26 and up, init registers two channel groups
 * and their channels, and buildAndShow posts on the general one. Most paths fill a RemoteViews and
 * then go through buildAndShow, which builds with the platform or compat builder, attaches the
 * custom view and posts under the given id. The shared textViews field is rebuilt and filled by
 * whichever notice runs last, and image loads finish asynchronously before anything is posted.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.app.LibApplication;

import app.model.notify.NotifyMessage;
import app.crypto.DateUtils;
import app.crypto.ImageLoader;
import app.drawable.target.RemoteViewsImageTarget;

import java.util.Arrays;
import java.util.List;

import net.playmods.R;

/**
 * Posts general, app update, push and download result notifications. The constructor initialises
 * from DalberaApplication.instance; a later init call replaces the application, the text views
 * and the manager.
 */
public class AppNotificationHelper {
    /**
     * The general channel, which buildAndShow uses for every notification on API 26 and up.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static final String CHANNEL_TITLE = "Gamebox notification";
    /**
     * The download notifier builds on this channel; this helper only registers it.
     */
    public static final String DOWN_CHANNEL_ID = "channel_id_down";
    public static final String DOWN_CHANNEL_TITLE = "Gamebox download notification";
    public static final String DOWN_GROUP_ID = "group_id_down";
    public static final String GROUP_ID = "group_id";
    public static final int PRIORITY_HIGH = 2;
    public static volatile AppNotificationHelper instance = null;
    public Application application;
    public NotificationManager notificationManager = null;
    /**
     * The RemoteViews for text notifications. Each notification replaces it with a fresh one before
     * filling its title, description, time and icon, so the most recent fill is what gets posted.
     */
    public RemoteViews textViews = null;

    /**
     * Starts from the application's static instance, so getInstance works without a context; a
     * later init call replaces what this sets up.
     */
    public AppNotificationHelper() {
        init(DalberaApplication.instance);
    }

    @TargetApi(26)
    public void createChannels() {
        // Registers both groups first, then one channel in each, with vibration turned off.
        this.notificationManager.createNotificationChannelGroups(Arrays.asList(new NotificationChannelGroup("group_id", CHANNEL_TITLE), new NotificationChannelGroup(DOWN_GROUP_ID, DOWN_CHANNEL_TITLE)));
        this.notificationManager.createNotificationChannels(Arrays.asList(createChannelInGroup("group_id", "channel_id", CHANNEL_TITLE, 2), createChannelInGroup(DOWN_GROUP_ID, DOWN_CHANNEL_ID, DOWN_CHANNEL_TITLE, 2)));
    }

    public static AppNotificationHelper getInstance() {
        if (instance == null) {
            synchronized (AppNotificationHelper.class) {
                if (instance == null) {
                    instance = new AppNotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Channel id and name are the number followed by an apostrophe, so 5 gives "5'". Below API 26
     * nothing happens.
     */
    private void createChannel(NotificationManager notificationManager, int id) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(id + "'", id + "'", 1);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Static entry into the private buildAndShow, used by the push image callback to post with a
     * loaded bitmap and no custom view.
     */
    public static void showWithBitmap(AppNotificationHelper helper, String contentText, String text, String title, PendingIntent pendingIntent, int id, RemoteViews remoteViews, Bitmap bitmap) {
        helper.buildAndShow(contentText, text, title, pendingIntent, id, remoteViews, bitmap);
    }

    public static RemoteViews getTextViews(AppNotificationHelper helper) {
        return helper.textViews;
    }

    /**
     * Static entry into the private showDownloadNotification, used by the deferred callbacks to
     * post the current textViews.
     */
    public static void showNotificationFor(AppNotificationHelper helper, String contentText, String text, String title, PendingIntent pendingIntent, int id, RemoteViews remoteViews) {
        helper.showDownloadNotification(contentText, text, title, pendingIntent, id, remoteViews);
    }

    @TargetApi(26)
    private NotificationChannel createChannelInGroup(String groupId, String channelId, String channelName, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.setGroup(groupId);
        notificationChannel.enableVibration(false);
        notificationChannel.setVibrationPattern(new long[]{0});
        return notificationChannel;
    }

    /**
     * The icon pass runs first and the logo pass second on the same view, so an app with both ends
     * up showing its logo. Each pass has its own try, so a failure in one still lets the other
     * run.
     */
    private void setAppIcon(RemoteViews remoteViews, int viewId, ApplicationInfo applicationInfo) {
        Drawable drawable;
        Bitmap bitmap;
        try {
            if (applicationInfo.icon > 0) {
                drawable = applicationInfo.loadIcon(this.application.getPackageManager());
                // Adaptive icons are not BitmapDrawable, so they are drawn onto a new ARGB_8888
                // bitmap at their intrinsic size. Any other non-bitmap drawable fails the cast
                // below, and the catch skips this pass.
                if (Build.VERSION.SDK_INT >= 26 && (drawable instanceof AdaptiveIconDrawable)) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } else {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
                remoteViews.setImageViewBitmap(viewId, bitmap);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (applicationInfo.logo > 0) {
                drawable = applicationInfo.loadLogo(this.application.getPackageManager());
                if (Build.VERSION.SDK_INT >= 26 && (drawable instanceof AdaptiveIconDrawable)) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
                    drawable.draw(canvas2);
                } else {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
                remoteViews.setImageViewBitmap(viewId, bitmap);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public void cancelNotification(int id) {
        this.notificationManager.cancel(id);
    }

    /**
     * Called from the constructor and again by the download controller. It rebinds application,
     * textViews and notificationManager, and on API 26 and up it registers the channels that
     * buildAndShow posts on.
     */
    public void init(Application application) {
        this.application = application;
        this.textViews = new RemoteViews(application.getPackageName(), R.layout.notification_text_layout);
        this.notificationManager = (NotificationManager) application.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            createChannels();
        }
    }

    public void notify(int id, Notification notification) {
        this.notificationManager.notify(id, notification);
    }

    /**
     * Shows at most three app icons but counts every app in the title: five updates fill icons 1
     * to 3 and pass "5" to the title string. Tapping the icon view fires the update intent for the
     * whole list, while the notification body sends the ACTION_MANAGER_UPDATE broadcast. The fixed
     * id 2 makes each new update notice replace the last one. An empty list posts nothing.
     */
    public void showAppUpdateNotification(List<ApkInfoBean> list) {
        if (list.isEmpty()) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(this.application.getPackageName(), R.layout.notification_app_update_layout);
        int[] iconViewIds = {R.id.notification_app_update_layout_update_icon_1, R.id.notification_app_update_layout_update_icon_2, R.id.notification_app_update_layout_update_icon_3};
        int size = list.size();
        // min caps the loop at the three icon views, and it also keeps list.get inside the list.
        int min = Math.min(3, size);
        for (int i = 0; i < min; i++) {
            remoteViews.setViewVisibility(iconViewIds[i], 0);
            ApkInfoBean apkInfoBean = list.get(i);
            setAppIcon(remoteViews, iconViewIds[i], apkInfoBean.packageInfo.applicationInfo);
        }
        String title = LibApplication.instance.getResources().getString(R.string.playmods_notice_app_update_title, String.valueOf(size));
        remoteViews.setTextViewText(R.id.notification_app_update_layout_title, title);
        remoteViews.setOnClickPendingIntent(R.id.notification_app_update_layout_update_icon, NoticePendingIntents.createAppUpdateIntent(list));
        showDownloadNotification(title, title, title, NoticePendingIntents.toBroadcastPendingIntent(NoticePendingIntents.buildNoticeIntent("ACTION_MANAGER_UPDATE", null)), 2, remoteViews);
    }

    /**
     * Writes into whatever textViews holds now, so callers rebuild textViews first when they need
     * a fresh layout. An empty or null desc falls back to the view string, and the time view
     * always shows the current time.
     */
    public void updateTextNotification(String title, String desc) {
        this.textViews.setTextViewText(R.id.notification_text_layout_title, title);
        if (!TextUtils.isEmpty(desc)) {
            this.textViews.setTextViewText(R.id.notification_text_layout_desc, desc);
        } else {
            this.textViews.setTextViewText(R.id.notification_text_layout_desc, this.application.getResources().getString(R.string.playmods_notice_view));
        }
        this.textViews.setTextViewText(R.id.notification_text_layout_time, DateUtils.formatTime(System.currentTimeMillis()));
    }

    private void showDownloadNotification(String contentText, String text, String title, PendingIntent pendingIntent, int id, RemoteViews remoteViews) {
        buildAndShow(contentText, text, title, pendingIntent, id, remoteViews, null);
    }

    /**
     * contentText is the fallback body, and text replaces it when text is non-empty. API 26 and up
     * use the platform builder with a channel. Older releases use the compat builder with a
     * priority, and before API 21 the launcher icon serves as the small icon. Posting with an id
     * that is already showing replaces that notice.
     */
    private void buildAndShow(String contentText, String text, String title, PendingIntent pendingIntent, int id, RemoteViews remoteViews, Bitmap bitmap) {
        Notification build;
        // a non-empty text replaces the fallback content text
        if (!TextUtils.isEmpty(text)) {
            contentText = text;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            Notification.Builder builder = new Notification.Builder(this.application, "channel_id");
            if (bitmap == null) {
                // Without a supplied bitmap, the launcher icon is decoded as the large icon.
                builder.setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(), R.mipmap.ic_launcher));
            } else {
                builder.setLargeIcon(bitmap);
            }
            build = builder.setSmallIcon(R.drawable.icon_notification).setColor(LibApplication.instance.getResources().getColor(R.color.color_blue)).setContentTitle(title).setContentIntent(pendingIntent).setContentText(contentText).setAutoCancel(true).build();
        } else {
            NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this.application);
            if (sdkInt >= 21) {
                builder2.setColor(LibApplication.instance.getResources().getColor(R.color.color_blue));
                builder2.setSmallIcon(R.drawable.icon_notification);
            } else {
                builder2.setSmallIcon(R.mipmap.ic_launcher);
            }
            if (bitmap == null) {
                builder2.setLargeIcon(BitmapFactory.decodeResource(LibApplication.instance.getResources(), R.mipmap.ic_launcher));
            } else {
                builder2.setLargeIcon(bitmap);
            }
            build = builder2.setContentTitle(title).setContentIntent(pendingIntent).setContentText(contentText).setAutoCancel(true).setPriority(2).build();
        }
        build.tickerText = title;
        // A null remoteViews keeps the builder's standard template, which the push path relies on
        // to show its loaded bitmap.
        if (remoteViews != null) {
            build.contentView = remoteViews;
        }
        build.contentIntent = pendingIntent;
        notify(id, build);
    }

    /**
     * Posts a text-layout notice whose icon comes from iconUrl, with the launcher icon as
     * fallback. A fresh textViews first gets the launcher bitmap as its default. The image load
     * then writes the real icon when it arrives, and either way the runnable fills the texts and
     * posts under id. Clicks send the ACTION_DOWN broadcast.
     */
    public void showImageNotification(final String contentText, final String text, final String title, final int id, String iconUrl, String gameId) {
        final Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PendingIntent pendingIntent = NoticePendingIntents.toBroadcastPendingIntent(NoticePendingIntents.buildNoticeIntent("ACTION_DOWN", null));
                // The empty desc makes the description view show the view string.
                AppNotificationHelper.this.updateTextNotification(contentText, "");
                AppNotificationHelper appNotificationHelper = AppNotificationHelper.this;
                // Reads textViews at run time, so it posts whatever layout the field holds when
                // the load finishes.
                AppNotificationHelper.showNotificationFor(appNotificationHelper, contentText, text, title, pendingIntent, id, AppNotificationHelper.getTextViews(appNotificationHelper));
            }
        };
        this.textViews = new RemoteViews(this.application.getPackageName(), R.layout.notification_text_layout);
        try {
            // If the launcher drawable is not a BitmapDrawable, the cast throws, the catch logs it
            // and the icon view is left unset.
            this.textViews.setBitmap(R.id.notification_text_layout_icon, "setImageBitmap", ((BitmapDrawable) this.application.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        new ImageLoader.ImageLoaderBuilder().setContext(this.application).setUrl(iconUrl).setPlaceholder(R.mipmap.ic_launcher).setTarget(new RemoteViewsImageTarget(iconUrl, this.textViews, gameId) {
            @Override // app.drawable.target.RemoteViewsImageTarget
            public void onBitmapReady(String url, BitmapDrawable bitmapDrawable, RemoteViews remoteViews, String tag) {
                try {
                    remoteViews.setBitmap(R.id.notification_text_layout_icon, "setImageBitmap", bitmapDrawable.getBitmap());
                } catch (Exception ignored) {
                }
                // Posts even if setting the bitmap threw, keeping the icon already in the view.
                runnable.run();
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                // A failed load still posts, using the launcher bitmap set above.
                runnable.run();
            }
        }).load();
    }

    public void notifyPushMessage(final NotifyMessage notifyMessage) {
        showPushNotification(notifyMessage);
    }

    /**
     * msgId is the notification id, so messages with the same msgId replace each other. Without an
     * icon, the text layout is filled and posted at once. With an icon, a successful load posts
     * the standard template with the bitmap as large icon. A failed load fills and posts the text
     * layout.
     */
    public void showPushNotification(final NotifyMessage notifyMessage) {
        // The broadcast carries the message itself. It is built once and shared by all three
        // posting paths.
        final PendingIntent broadcastPendingIntent = NoticePendingIntents.toBroadcastPendingIntent(NoticePendingIntents.buildNoticeIntent("ACTION_PUSH_MSG", notifyMessage));
        if (TextUtils.isEmpty(notifyMessage.icon)) {
            // Builds a new layout each time, so a message does not inherit the icon or texts left
            // by an earlier notice.
            this.textViews = new RemoteViews(this.application.getPackageName(), R.layout.notification_text_layout);
            this.textViews.setImageViewResource(R.id.notification_text_layout_icon, R.mipmap.ic_launcher);
            updateTextNotification(notifyMessage.notifyTitle, notifyMessage.notifyContent);
            String title = notifyMessage.notifyTitle;
            // notifyContent is the preferred body and notifyTitle the fallback, because
            // buildAndShow picks text over contentText.
            showDownloadNotification(title, notifyMessage.notifyContent, title, broadcastPendingIntent, notifyMessage.msgId, this.textViews);
            return;
        }
        new ImageLoader.ImageLoaderBuilder().setContext(this.application).setUrl(notifyMessage.icon).setPlaceholder(R.mipmap.ic_launcher).setTarget(new SimpleTarget<BitmapDrawable>() {
            @Override // com.bumptech.glide.request.target.Target
            public void onLoadFailed(@Nullable Drawable drawable) {
                // Repeats the no-icon path above, but posts through the static helper.
                AppNotificationHelper appNotificationHelper = AppNotificationHelper.this;
                NotifyMessage message = notifyMessage;
                appNotificationHelper.textViews = new RemoteViews(appNotificationHelper.application.getPackageName(), R.layout.notification_text_layout);
                appNotificationHelper.textViews.setImageViewResource(R.id.notification_text_layout_icon, R.mipmap.ic_launcher);
                appNotificationHelper.updateTextNotification(message.notifyTitle, message.notifyContent);
                String title = message.notifyTitle;
                AppNotificationHelper.showNotificationFor(appNotificationHelper, title, message.notifyContent, title, broadcastPendingIntent, message.msgId, AppNotificationHelper.getTextViews(appNotificationHelper));
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(@NonNull BitmapDrawable bitmapDrawable, @Nullable Transition<? super BitmapDrawable> transition) {
                AppNotificationHelper appNotificationHelper = AppNotificationHelper.this;
                NotifyMessage message = notifyMessage;
                String title = message.notifyTitle;
                AppNotificationHelper.showWithBitmap(appNotificationHelper, title, message.notifyContent, title, broadcastPendingIntent, message.msgId, null, bitmapDrawable.getBitmap());
            }
        }).load();
    }
}
