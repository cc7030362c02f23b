package net.playmods;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import app.game.detail.GameAppUpdateLogFragment;

/**
 * Screens whose rows are now the first-commit classes: the update log lists each version's log.
 */
public class TwinsTest extends ServerTest {

    @Test
    public void updateLogListsTheVersions() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        GameAppUpdateLogFragment.openUpdateLog(main, "1");
        FragmentContainerActivity log = next(main, FragmentContainerActivity.class);
        await(() -> texts(log.getWindow().getDecorView()).containsAll(
                java.util.List.of("1.4.0", "Two new tracks", "1.3.2", "Bug fixes")));
    }
}
