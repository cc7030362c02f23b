package core.common.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import app.crypto.ContextUtils;

/**
 * The soft keyboard. The shared instance ({@link #getInstance()}) shows and hides it; an instance
 * made for a page ({@link #KeyboardUtil(Context)}) watches whether it is open and tells its
 * listener, for pages that move a panel with the keyboard.
 */
public class KeyboardUtil {

    /**
     * Told when the keyboard opens or closes, with its height in pixels (0 when closed).
     */
    public interface KeyboardVisibilityListener {
        void onKeyboardChanged(boolean visible, int height);
    }

    /**
     * An open keyboard covers more than this share of the window; smaller changes of the visible
     * area are system bars.
     */
    private static final float MIN_KEYBOARD_SHARE = 0.15f;

    private static final KeyboardUtil INSTANCE = new KeyboardUtil();

    /** The page watched, null for the shared instance. */
    private final Activity activity;
    private KeyboardVisibilityListener listener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean visible;
    private final Rect visibleFrame = new Rect();

    private KeyboardUtil() {
        this.activity = null;
    }

    /**
     * A watcher for the page behind the context. It starts watching once registered with
     * {@link #register(Context, KeyboardUtil)}.
     */
    public KeyboardUtil(Context context) {
        this.activity = ContextUtils.getActivity(context);
    }

    public static KeyboardUtil getInstance() {
        return INSTANCE;
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public void show(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard opened for the view's window.
     */
    public void hide(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = manager(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes the keyboard of the page behind the context, whichever view has the focus.
     */
    public void hide(Context context) {
        Activity page = ContextUtils.getActivity(context);
        if (page == null || page.getWindow() == null) {
            return;
        }
        View focused = page.getCurrentFocus();
        hide(focused != null ? focused : page.getWindow().getDecorView());
    }

    public void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the watcher on the page it was made for (the context names the same page). The
     * watching lives in the page's view tree, so it ends with the page's views.
     */
    public void register(Context context, KeyboardUtil watcher) {
        if (watcher != null) {
            watcher.start();
        }
    }

    /**
     * Watches the page behind the context and tells the listener of each opening and closing of
     * the keyboard.
     */
    public static KeyboardUtil addKeyboardListener(Context context, KeyboardVisibilityListener listener) {
        KeyboardUtil watcher = new KeyboardUtil(context);
        watcher.setListener(listener);
        watcher.start();
        return watcher;
    }

    private void start() {
        if (activity == null || activity.getWindow() == null || layoutListener != null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayout(root);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * The keyboard height is what the window loses at the bottom of its visible area.
     */
    private void onLayout(View root) {
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = root.getHeight();
        if (rootHeight <= 0) {
            return;
        }
        int covered = rootHeight - visibleFrame.bottom;
        boolean open = covered > rootHeight * MIN_KEYBOARD_SHARE;
        if (open == visible) {
            return;
        }
        visible = open;
        if (listener != null) {
            listener.onKeyboardChanged(open, open ? covered : 0);
        }
    }
}
