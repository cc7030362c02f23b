package app.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.Fragment;

import com.dalbera.lib.activity.FragmentContainerActivity;
import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.app.LibApplication;

import app.crypto.ContextUtils;

/**
 * Opens app pages. A page is a Fragment class shown by a host Activity (a subclass of
 * {@link com.dalbera.lib.activity.BaseActivity}); the start intent names the class in
 * {@link #EXTRA_FRAGMENT_CLASS} and the title in {@link #EXTRA_TITLE}, and all of its extras
 * become the fragment's arguments. An intent without a component goes to
 * {@link FragmentContainerActivity}, or to {@link TransparentActivity} when
 * {@link #EXTRA_TRANSLUCENT} is non-zero; an intent that already names a host keeps it.
 * <p>
 * The start methods with a title and an intent are the same call under the names callers use.
 */
public class ActivityLauncher {

    /** Fully qualified name of the fragment class to show. */
    public static final String EXTRA_FRAGMENT_CLASS = "f_class";
    /** Page title, read by the page's own title bar. */
    public static final String EXTRA_TITLE = "f_title";
    /** Whether the page shows its title bar; true when absent. */
    public static final String EXTRA_HAS_TITLE = "has_title";
    /** Non-zero int: open the page in the translucent host. */
    public static final String EXTRA_TRANSLUCENT = "f_translucent";
    /** Boolean: the host hides the navigation bar. */
    public static final String EXTRA_HIDE_NAV = "hide_nav";
    /** Binder handed to the page, read back with {@link #getBinder(Bundle)}. */
    public static final String EXTRA_BINDER = "f_binder";

    public static String getString(int resId) {
        return LibApplication.instance.getString(resId);
    }

    /**
     * Puts a binder (usually an AIDL callback stub) into the intent, so the opened page can call
     * back into the caller.
     */
    public static void putBinder(Intent intent, IBinder binder) {
        Bundle bundle = new Bundle();
        bundle.putBinder(EXTRA_BINDER, binder);
        intent.putExtras(bundle);
    }

    /**
     * The binder stored by {@link #putBinder}, from the page arguments; null when there is none.
     */
    public static IBinder getBinder(Bundle bundle) {
        return bundle == null ? null : bundle.getBinder(EXTRA_BINDER);
    }

    /**
     * Turns the given intent (or a new one) into the start intent of a page.
     */
    public static Intent buildIntent(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        Intent target = intent != null ? intent : new Intent();
        if (target.getComponent() == null) {
            boolean translucent = target.getIntExtra(EXTRA_TRANSLUCENT, 0) != 0;
            target.setClass(context, translucent ? TransparentActivity.class : FragmentContainerActivity.class);
        }
        target.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        if (title != null) {
            target.putExtra(EXTRA_TITLE, title);
        }
        return target;
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, String title) {
        startFragment(context, fragmentClass, title, null);
    }

    /**
     * Opens the page without a title.
     */
    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, Intent intent) {
        startFragment(context, fragmentClass, null, intent);
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        startIntent(context, buildIntent(context, fragmentClass, title, intent));
    }

    public static void startFragmentWithIntent(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        startFragment(context, fragmentClass, title, intent);
    }

    /**
     * The result comes back to the activity's onActivityResult; a host passes it on to its page.
     */
    public static void startFragmentForResult(Activity activity, Class<? extends Fragment> fragmentClass, String title, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(buildIntent(activity, fragmentClass, title, intent), requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, Class<? extends Fragment> fragmentClass, String title) {
        startFragment(context, fragmentClass, title, null);
    }

    public static void start(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        startFragment(context, fragmentClass, title, intent);
    }

    public static void startActivity(Context context, Class<? extends Fragment> fragmentClass, String title) {
        startFragment(context, fragmentClass, title, null);
    }

    public static void startActivity(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        startFragment(context, fragmentClass, title, intent);
    }

    public static void startWithIntent(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        startFragment(context, fragmentClass, title, intent);
    }

    public static void launch(Context context, Class<? extends Fragment> fragmentClass, String title) {
        startFragment(context, fragmentClass, title, null);
    }

    public static void launch(Context context, Class<? extends Fragment> fragmentClass, String title, Intent intent) {
        startFragment(context, fragmentClass, title, intent);
    }

    /**
     * Starts any intent. Outside an Activity (for example from the application) it opens a new
     * task; an intent nothing can handle is logged and dropped.
     */
    public static void startIntent(Context context, Intent intent) {
        if (ContextUtils.getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
