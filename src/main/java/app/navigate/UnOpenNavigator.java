/*
 * Declares four integer state constants and opens UnOpenFragment with no title bar and the
 * f_unOpen extra set to 1.
 */
package app.navigate;

import android.content.Context;
import android.content.Intent;

import app.fragment.UnOpenFragment;
import app.launcher.ActivityLauncher;

public class UnOpenNavigator extends ActivityLauncher {
    public static final int STATE_UNSET = -1;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public static void openUnOpenPage(Context context) {
        Intent bundle = new Intent();
        bundle.putExtra("has_title", false);
        bundle.putExtra("f_unOpen", 1);
        // The title is the fixed string unOpen, not a resource.
        startFragmentWithIntent(context, UnOpenFragment.class, "unOpen", bundle);
    }
}
