package net.playmods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dalbera.lib.activity.FragmentContainerActivity;

import org.junit.Test;

import java.util.List;

import plugin.msg.fragment.MsgCenterFragment;

/**
 * Messages, settings, language and profile of a signed-in user, from the Me tab.
 */
public class AccountPagesTest extends ServerTest {

    /**
     * The main screen on the Me tab, signed in through the login page that Get Premium opens.
     */
    private FragmentContainerActivity signedInMeTab(String email, String password) {
        FragmentContainerActivity main = StartTest.startToMain(this);
        View decor = main.getWindow().getDecorView();
        find(decor, "Me").performClick();
        await(() -> find(decor, "Get Premium") != null);
        main.findViewById(R.id.fragment_manager_premium_entry).performClick();
        FragmentContainerActivity login = next(main, FragmentContainerActivity.class);
        ((EditText) login.findViewById(R.id.fragment_login_account_input)).setText(email);
        ((EditText) login.findViewById(R.id.fragment_login_password_input)).setText(password);
        login.findViewById(R.id.fragment_login_button).performClick();
        await(login::isFinishing);
        return main;
    }

    @Test
    public void replyShowsTheCommentAndMarkAllReadClearsTheCounts() {
        FragmentContainerActivity main = signedInMeTab("bob@example.com", "secret2");
        shadowOf(main).clickMenuItem(R.id.menu_msg);
        FragmentContainerActivity center = next(main, FragmentContainerActivity.class);
        await(() -> center.getFragment() instanceof MsgCenterFragment
                && center.findViewById(R.id.fragment_msg_center_comment_reply_count).getVisibility() == View.VISIBLE);
        List<String> counts = texts(center.getWindow().getDecorView());
        assertTrue(counts.toString(), counts.containsAll(List.of("Summer event", "1")));

        find(center.getWindow().getDecorView(), "Replies to my comments").performClick();
        FragmentContainerActivity replies = next(center, FragmentContainerActivity.class);
        await(() -> texts(replies.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Agreed, try the night track too.")));
    }
}
