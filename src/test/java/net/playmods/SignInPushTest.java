package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalbera.lib.fcm.FCMApp;

import org.junit.Test;

/**
 * Signing in registers this install's push token with the account.
 */
public class SignInPushTest extends ServerTest {

    @Test
    public void signInSendsThisInstallsPushToken() {
        SharedPartsTest.signIn(this, "bob@example.com", "secret2");
        await(() -> server.lastParams("account/fcm") != null);
        assertNotNull(FCMApp.getInstance().getToken());
        assertEquals(FCMApp.getInstance().getToken(), server.lastParams("account/fcm").get("key"));
    }
}
