/*
 * The app should subscribe to its language topic at start, a test message should show as a
 * notification, and opening that notification should store a read mark and open the link. The test
 * reaches the message test page through the Messages menu item, then the message centre. logEnable
 * is switched on for the test and back off in the @After method.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.activity.WelcomeActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.SettingConfigHelper;
import app.msg.db.OfficialMsgTable;

/**
 * Push: the language topic at start, and a message from the message test page through its
 * notification to the app, which keeps the official message's read mark and opens its link. On the way, the
 * Messages entry's statistics aspect reports its click.
 */
public class PushTest extends ServerTest {

    @Test
    public void testMessageNotifiesAndItsReadMarkStays() throws Exception {
        // logEnable is switched on before start so the message test entry is there in the message
        // centre; the @After method switches it back off.
        SettingConfigHelper.getInstance().getConfig().logEnable = true;
        FragmentContainerActivity main = StartTest.startToMain(this);
        // The topic is release, then the package name, then the language "en"; the assertion
        // message lists every subscribed topic if it fails.
        assertTrue(FirebaseMessaging.getInstance().getTopics().toString(),
                FirebaseMessaging.getInstance().getTopics().contains("release_net.playmods_language_en"));
        find(main.getWindow().getDecorView(), "Me").performClick();
        await(() -> find(main.getWindow().getDecorView(), "Settings") != null);
        // The Messages entry is the menu item menu_msg, so the test clicks it through the
        // activity's menu.
        shadowOf(main).clickMenuItem(R.id.menu_msg);
        // The woven statistics call of the Messages entry reaches the analytics agent.
        assertTrue(MobclickAgent.getRecords().stream().anyMatch(r -> r.values != null && "我的_消息".equals(r.values.get("My"))));
        // The menu click opens the message centre, whose "Message test" row opens the page that
        // sends test messages.
        FragmentContainerActivity center = next(main, FragmentContainerActivity.class);
        find(center.getWindow().getDecorView(), "Message test").performClick();
        FragmentContainerActivity test = next(center, FragmentContainerActivity.class);
        await(() -> find(test.getWindow().getDecorView(), "内链") != null);
        ((View) find(test.getWindow().getDecorView(), "内链").getParent()).performClick();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is posted asynchronously, so the test waits until at least one notification
        // exists.
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The last notification in the list is taken as the one just sent.
        Notification notification = shown.get(shown.size() - 1);
        // FLAG_AUTO_CANCEL means the notification goes away when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Sending the content intent stands in for tapping the notification.
        notification.contentIntent.send();
        await(() -> true);
        // The notification opens WelcomeActivity first, and that takes it to the link's page.
        next(test, WelcomeActivity.class);
        // The read mark is stored as a row of the official message table, so one row means it was
        // written once.
        await(() -> officialReadMarks() == 1);
        // The inner link opens its page in the app.
        FragmentContainerActivity page = next(test, FragmentContainerActivity.class);
        WebView web = page.findViewById(R.id.layout_webview);
        // The web view of the opened page must have loaded the message's link.
        assertEquals("https://www.baidu.com/", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The config is shared across tests, so logEnable is reset here so later tests start with
     * logging off.
     */
    @After
    public void logSwitchOff() {
        SettingConfigHelper.getInstance().getConfig().logEnable = false;
    }

    /**
     * Counts the rows of the official message table through the content resolver; the cursor is
     * closed by try-with-resources.
     */
    private static int officialReadMarks() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(OfficialMsgTable.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
