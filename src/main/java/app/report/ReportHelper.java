package app.report;

import android.content.Context;

import com.dalbera.plugin.user.fragment.feedback.AppFeedbackFragment;

/**
 * Opens the feedback form about one game (a wrong file, a broken mod, a request), filled with the
 * game's id, icon and name. The version is what the user has seen; the form asks for the details.
 */
public class ReportHelper {

    public static void report(Context context, String gameId, String icon, int versionCode, String versionName, String name) {
        AppFeedbackFragment.startAppFeedbackActivity(context, gameId, icon, name);
    }
}
