/*
 * Sends the tweet composer's upload result broadcasts to the app and checks the toast each one
 * leaves. The main looper is idled after every send so the receiver has run before the assertion.
 * Toasts are reset before the second case so the earlier "Shared" toast cannot hide a missing one.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TwitterReceiverTest extends ServerTest {

    @Test
    public void theTweetComposersUploadResultIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        String composer = "com.twitter.sdk.android.tweetcomposer.";
        app.sendBroadcast(new Intent(composer + "UPLOAD_SUCCESS").putExtra("EXTRA_TWEET_ID", 7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shared", ShadowToast.getTextOfLatestToast());

        // A result without extras fails its lookup inside the receiver's catch: nothing is shown.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(composer + "UPLOAD_SUCCESS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // A failure that carries a retry intent must show "Could not share".
        app.sendBroadcast(new Intent(composer + "UPLOAD_FAILURE").putExtra("EXTRA_RETRY_INTENT", new Intent()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Could not share", ShadowToast.getTextOfLatestToast());
    }
}
