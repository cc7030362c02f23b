package login.fragment;

import android.content.Context;
import android.content.Intent;

import app.launcher.ActivityLauncher;
import app.login.threepart.ThreePartLoginResultListener;

/**
 * Opens the provider sign-in page; the listener hears its outcome through a binder.
 */
public class LoginFragmentHelper {

    /**
     * @param type 3 Facebook, 4 Twitter, 5 Google
     * @param flag handed to the page as "flag"
     */
    public static void showLoginFragment(Context context, int type, boolean flag, ThreePartLoginResultListener.ThreePartLoginResultStub listener) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("flag", flag);
        intent.putExtra(ActivityLauncher.EXTRA_HAS_TITLE, false);
        intent.putExtra(ActivityLauncher.EXTRA_TRANSLUCENT, 1);
        ActivityLauncher.putBinder(intent, listener);
        ActivityLauncher.startFragment(context, SocialLoginFragment.class, "", intent);
    }
}
