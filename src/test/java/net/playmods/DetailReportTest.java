/*
 * Signs in, starts the report form directly, picks a kind, and tries to commit twice. The short
 * text is turned away with a toast and no request; the long one is sent with its kind and text.
 */
package net.playmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbera.android.fragment.game.detail.DetailReportFragment;
import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.aspect.ViewClickAspect;
import app.launcher.ActivityLauncher;

/**
 * The older copy's report form (opened by nothing in the app): its kinds of report, and a report
 * sent only with a long enough text.
 */
public class DetailReportTest extends ServerTest {

    @Test
    public void aSecondKindWithALongTextIsSentAndAShortTextIsNot() {
        FragmentContainerActivity main = SharedPartsTest.signIn(this, "alice@example.com", "secret1");
        // The sign-in from the Collections row goes on to Collections.
        next(main, FragmentContainerActivity.class);
        // The form is started straight through the launcher with the title "Report".
        ActivityLauncher.startActivity(main, DetailReportFragment.class, "Report");
        FragmentContainerActivity page = next(main, FragmentContainerActivity.class);
        View form = page.getWindow().getDecorView();
        await(() -> texts(form).containsAll(List.of("Download problem", "Game does not start", "Mod request")));

        ((LinearLayout) form.findViewById(R.id.fragment_report_type_layout)).getChildAt(1).performClick();
        EditText content = form.findViewById(R.id.fragment_report_content_input);
        content.setText("Too short");
        form.findViewById(R.id.fragment_report_commit).performClick();
        // "Too short" has 9 characters, below the 15 required, so only a toast results and nothing
        // is sent.
        assertEquals("Please describe the problem in at least 15 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("feedback/submit"));

        // This text has 25 characters, so it passes the 15-character check.
        content.setText("The game crashes on start");
        // The first commit click is recorded by the click aspect. Clearing the records keeps that
        // record from affecting the second click on the same button.
        ViewClickAspect.clearClickRecords();
        form.findViewById(R.id.fragment_report_commit).performClick();
        await(() -> server.requests().contains("feedback/submit"));
        assertEquals("2", server.lastParams("feedback/submit").get("type"));
        assertEquals("The game crashes on start", server.lastParams("feedback/submit").get("content"));
    }
}
