/*
 * Drives two screens reached from the main activity that StartTest.startToMain returns: the update
 * log for id "1" and the app chooser. Each test opens its screen from main, takes the next
 * FragmentContainerActivity started after main, and checks that screen's decor view through the
 * await helper.
 */
package net.playmods;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.config.callback.StringListenerAdapter;
import app.game.detail.GameAppUpdateLogFragment;
import net.playmods.R;
import settings.fragment.AppChoiceAppFragment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens whose rows are now the first-commit classes: the update log lists each version's log,
 * the app chooser marks the tapped app.
 */
public class TwinsTest extends ServerTest {

    @Test
    public void updateLogListsTheVersions() {
        FragmentContainerActivity main = StartTest.startToMain(this);
        GameAppUpdateLogFragment.openUpdateLog(main, "1");
        FragmentContainerActivity log = next(main, FragmentContainerActivity.class);
        // containsAll ignores order and position, so this check passes whatever log text sits
        // under whichever version.
        await(() -> texts(log.getWindow().getDecorView()).containsAll(
                java.util.List.of("1.4.0", "Two new tracks", "1.3.2", "Bug fixes")));
    }

    @Test
    public void appChooserMarksTheTappedApp() {
        // A fake package is installed through Robolectric's shadow package manager before the
        // chooser opens, and its label "Tiles" is the text its row is found by later.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.tiles";
        app.versionName = "2.1";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Tiles";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        FragmentContainerActivity main = StartTest.startToMain(this);
        AppChoiceAppFragment.startWithParams(main, "", false, new StringListenerAdapter());
        FragmentContainerActivity chooser = next(main, FragmentContainerActivity.class);
        await(() -> find(chooser.getWindow().getDecorView(), "Tiles") != null);
        // The row is taken as the grandparent of the "Tiles" text view, so this cast and click
        // depend on the label sitting exactly two levels below the row.
        View row = (View) find(chooser.getWindow().getDecorView(), "Tiles").getParent().getParent();
        View mark = row.findViewById(R.id.fragment_app_list_item_check);
        // The mark starts unselected, so the later await shows that the click itself selected it.
        assertFalse(mark.isSelected());
        row.performClick();
        await(mark::isSelected);
    }
}
