package net.playmods;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.jump.JumpTarget;

/** The app's resources load under Robolectric beside its own compiled code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void resourcesAndCodeLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("PlayMods", app.getString(R.string.app_name));
        assertEquals(JumpTarget.game_detail, JumpTarget.valueOf("game_detail"));
    }
}
