package app.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.account.AccountManager;

/**
 * Watches an activity's window for the soft keyboard: after each layout pass it compares the
 * visible frame with the window's height and reports a change (open with its height, or closed)
 * to {@link AccountManager}. The page's dialog registry tells it when one of the page's dialogs
 * closes, which may take the keyboard with it, and it looks again then.
 */
public class CacheListener implements DialogInterface.OnDismissListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;
    public final View decorView;
    public boolean keyboardShown;
    public int keyboardHeight;

    public CacheListener(Activity activity) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = decorView.getRootView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        // Less than a quarter of the window hidden is a navigation or status bar, not a keyboard.
        boolean shown = covered > root.getHeight() / 4;
        int height = shown ? covered : 0;
        if (shown != keyboardShown || height != keyboardHeight) {
            keyboardShown = shown;
            keyboardHeight = height;
            AccountManager.getInstance().dispatch(activity, shown, height);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onGlobalLayout();
    }

    /**
     * Stops watching the window.
     */
    public void stop() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
