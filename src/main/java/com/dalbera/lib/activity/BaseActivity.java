package com.dalbera.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.playmods.R;

import java.util.ArrayList;
import java.util.List;

import app.crypto.ContextUtils;
import app.launcher.ActivityLauncher;

/**
 * Base of the app's Activities and host of its pages. The page is the Fragment whose class name
 * is in the arguments (by default the start intent's extras, see {@link ActivityLauncher}); it
 * fills the window and gets those arguments. The page draws its own title bar, so hosts use a
 * theme without an action bar. Back presses, activity results, new intents and touches are passed
 * on to the page.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Used for contexts that have no BaseActivity behind them. */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Requests a page starts itself use codes above 16 bits and come back to it through the
     * FragmentManager; only codes below are passed on by hand.
     */
    private static final int OWN_REQUEST_CODE_MASK = 0xffff0000;

    public Activity mContext;

    /**
     * Main-thread handler of this page; what is still queued on it is dropped in onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final List<OnConfigurationChangedListener> configurationListeners = new ArrayList<>();

    /**
     * The handler of the BaseActivity behind the context, or a shared main-thread handler when
     * there is none.
     */
    public static Handler getHandler(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).handler;
        }
        return MAIN_HANDLER;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        initWindow();
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        initData();
        // A recreated host gets its page back from the FragmentManager.
        if (getFragment() == null) {
            Bundle arguments = getArguments(savedInstanceState);
            if (arguments != null) {
                // The page gets the intent's extras too, with the arguments over them.
                showFragment(new Intent(getIntent()).putExtras(arguments).getExtras());
            }
        }
    }

    /**
     * Window setup, run before the content is set: hides the navigation bar when the intent asks
     * for it.
     */
    public void initWindow() {
        if (getIntent().getBooleanExtra(ActivityLauncher.EXTRA_HIDE_NAV, false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Whether the page shows its title bar; passed to the page as "has_title".
     */
    public boolean hasTitleBar() {
        return getIntent().getBooleanExtra(ActivityLauncher.EXTRA_HAS_TITLE, true);
    }

    /**
     * Hook for subclasses that read their intent before the page is chosen.
     */
    public void initData() {
    }

    /**
     * The page arguments, by default the start intent's extras; null shows no page.
     */
    public Bundle getArguments(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.setClassLoader(getClassLoader());
        }
        return extras;
    }

    /**
     * Shows the page named in the arguments. A class that cannot be made closes the host.
     */
    public void showFragment(Bundle arguments) {
        String className = arguments.getString(ActivityLauncher.EXTRA_FRAGMENT_CLASS);
        if (TextUtils.isEmpty(className)) {
            return;
        }
        arguments.putBoolean(ActivityLauncher.EXTRA_HAS_TITLE, hasTitleBar());
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment page = manager.getFragmentFactory().instantiate(getClassLoader(), className);
            // Keeps what the page's constructor already put in its arguments.
            Bundle pageArguments = page.getArguments();
            if (pageArguments == null) {
                page.setArguments(arguments);
            } else {
                pageArguments.putAll(arguments);
            }
            manager.beginTransaction().replace(R.id.fragment_container, page).commitNow();
            // The page is shown at once, so it loads now.
            if (page instanceof app.fragment2.BaseFragment) {
                ((app.fragment2.BaseFragment) page).onBecomeVisible();
            } else if (page instanceof com.dalbera.lib.fragment.BaseFragment) {
                ((com.dalbera.lib.fragment.BaseFragment) page).lazyLoad();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * The page shown by this host, or null.
     */
    public Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void addOnConfigurationChangedListener(OnConfigurationChangedListener listener) {
        configurationListeners.add(listener);
    }

    public void removeOnConfigurationChangedListener(OnConfigurationChangedListener listener) {
        configurationListeners.remove(listener);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (OnConfigurationChangedListener listener : new ArrayList<>(configurationListeners)) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The page may take the back press (close a popup, leave full screen, ask again before
     * exit); otherwise the host closes.
     */
    @Override
    public void onBackPressed() {
        Fragment page = getFragment();
        if (page instanceof com.dalbera.lib.fragment.BaseFragment
                && ((com.dalbera.lib.fragment.BaseFragment) page).onBackPressed()) {
            return;
        }
        // In this family the back hook is named isFullScreen; true means it took the press.
        if (page instanceof app.fragment2.BaseFragment
                && ((app.fragment2.BaseFragment) page).isFullScreen()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Results of requests started on this Activity (such as
     * {@link ActivityLauncher#startFragmentForResult}) go to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = getFragment();
        if (page != null && (requestCode & OWN_REQUEST_CODE_MASK) == 0) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Fragment page = getFragment();
        if (page instanceof com.dalbera.lib.fragment.BaseFragment) {
            ((com.dalbera.lib.fragment.BaseFragment) page).onNewIntent(intent);
        } else if (page instanceof app.fragment2.BaseFragment) {
            ((app.fragment2.BaseFragment) page).handleIntent(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        dispatchTouch(getSupportFragmentManager(), event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Lets every shown page and child page see the touch first (for example to close a popup
     * when touched outside it).
     */
    private static void dispatchTouch(FragmentManager manager, MotionEvent event) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (fragment instanceof com.dalbera.lib.fragment.BaseFragment) {
                ((com.dalbera.lib.fragment.BaseFragment) fragment).onTouchEvent(event);
            } else if (fragment instanceof app.fragment2.BaseFragment) {
                ((app.fragment2.BaseFragment) fragment).dispatchTouch(event);
            }
            dispatchTouch(fragment.getChildFragmentManager(), event);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        configurationListeners.clear();
        super.onDestroy();
    }
}
