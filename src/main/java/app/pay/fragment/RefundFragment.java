package app.pay.fragment;

import android.app.Activity;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.fragment.feedback.AppFeedbackFragment;

import app.launcher.ActivityLauncher;
import net.playmods.R;

/**
 * The refund request: the feedback form under the refund title; the request reaches the server as
 * feedback.
 */
public class RefundFragment extends AppFeedbackFragment {

    public static void open(Activity activity) {
        ActivityLauncher.startActivity(activity, RefundFragment.class, LibApplication.instance.getString(R.string.playmods_201_pay_refund));
    }
}
