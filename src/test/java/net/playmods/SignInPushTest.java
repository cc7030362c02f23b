package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalbera.lib.fcm.FCMApp;

import org.junit.Test;

import login.impl.UserManager2;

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
        // It goes with the session token of the sign-in reply, which tells the server who signed in.
        assertNotNull(server.lastParams("account/fcm").get("token"));
        assertEquals(UserManager2.getInstance().getUserToken(), server.lastParams("account/fcm").get("token"));
    }
}
