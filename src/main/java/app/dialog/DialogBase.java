package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.crypto.PopupManager;
import app.ui.item.FragmentBinding;

/**
 * A popup window over an anchor view. The subclass names its binding class as its type argument;
 * {@link #setContext(Context)} inflates it and runs {@link #initView()}, so the binding can be
 * filled before the first show. {@link #show()} places the popup at the offsets in window
 * coordinates, by default measured from the top left.
 */
public abstract class DialogBase<VB extends FragmentBinding> implements PopupManager.Popup {

    public Context context;
    public LayoutInflater inflater;
    public VB binding;
    public PopupWindow popupWindow;

    public View anchorView;
    public int xOffset;
    public int yOffset;
    public int gravity = Gravity.TOP | Gravity.START;
    public boolean focusable = true;
    public boolean touchOutsideDismiss = true;
    public PopupWindow.OnDismissListener dismissListener;

    /**
     * Fills the freshly inflated binding.
     */
    public abstract void initView();

    /**
     * Inflates the binding for the context; later calls keep the first one.
     */
    public void setContext(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.binding = BaseDialog.newBinding(getClass());
        binding.inflate(inflater);
        initView();
    }

    /**
     * Takes the context and whether the popup takes focus.
     */
    public void attach(Context context, boolean focusable) {
        setContext(context);
        setPopupFocusable(focusable);
    }

    public void setPopupFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setTouchOutsideDismiss(boolean dismiss) {
        this.touchOutsideDismiss = dismiss;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
    }

    public void show(Context context) {
        setContext(context);
        show();
    }

    /**
     * Shows the popup over the anchor's window; nothing happens without an anchor or binding.
     */
    @Override
    public void show() {
        if (anchorView == null || binding == null || binding.getView() == null) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(binding.getView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(dismissListener);
        }
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(touchOutsideDismiss);
        if (popupWindow.isShowing()) {
            popupWindow.update(xOffset, yOffset, -1, -1);
        } else {
            popupWindow.showAtLocation(anchorView, gravity, xOffset, yOffset);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
