/*
 * Single-button notice dialog. Callers chain setters for the icon, message, button text and a
 * click listener, and initViews then copies those values onto the bound views. A button click goes
 * to ViewClickAspect.aroundViewClick inside a SingleClickProxy that holds the listener, the view
 * and the join point. When the aspect proceeds, handleClick dismisses the dialog and then passes
 * the same view to the caller's listener, if one is set. The view fields are read only in
 * initViews, so values set after it has run do not reach the views.
 */
package app.pay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.aspect.ViewClickAspect;
import app.dialog.BaseDialog;
import app.ui.item.GooglePaySingleBinding;
import net.playmods.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GooglePaySingleDialog extends BaseDialog<GooglePaySingleBinding> {

    public int iconResId;
    public int buttonTextResId;
    public String message;
    public View.OnClickListener clickListener;

    public GooglePaySingleDialog(Context context) {
        super(context);
    }

    /**
     * Static accessor used by ClickListener.handleClick. The listener is read at click time, so
     * one set after the views are built is still called.
     */
    public static View.OnClickListener getClickListener(GooglePaySingleDialog dialog) {
        return dialog.clickListener;
    }

    public GooglePaySingleDialog setButtonTextResId(int buttonTextResId) {
        this.buttonTextResId = buttonTextResId;
        return this;
    }

    public GooglePaySingleDialog setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    /**
     * Resolves the string at once through the dialog's context and overwrites any value from
     * setMessage. Whichever of the two is called last wins.
     */
    public GooglePaySingleDialog setMessageResId(int resId) {
        this.message = context.getResources().getString(resId);
        return this;
    }

    public GooglePaySingleDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public GooglePaySingleDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void initViews(View rootView) {
        // Zero is the field default and means no icon was set, so the layout's own image stays.
        // The same holds for buttonTextResId below, and an empty or null message keeps the
        // layout's text.
        if (iconResId > 0) {
            // the upgrade picture is wide, so it gets its own ratio and no header
            if (iconResId == R.drawable.icon_google_pay_system_is_upgrade) {
                binding.icon.setRatio_x(862);
                binding.icon.setRatio_y(330);
                binding.header.setVisibility(View.GONE);
            }
            binding.icon.setImageResource(iconResId);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }
        if (buttonTextResId > 0) {
            binding.button.setText(buttonTextResId);
        }
        // Installed even when no caller listener is set, so the button can always dismiss the
        // dialog.
        binding.button.setOnClickListener(new ClickListener(this));
    }

    public static class ClickListener implements View.OnClickListener {

        /**
         * Shared by every click. The static block fills it when the class is initialized, which is
         * before any onClick can read it.
         */
        public static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("DlgGooglePaySingle.java", ClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalbera.plugin.lib.pay.dlg.DlgGooglePaySingle$1",
                    "android.view.View", "v", "",
                    "void"), 67);
        }

        public final GooglePaySingleDialog dialog;

        public ClickListener(GooglePaySingleDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // the click body runs through ViewClickAspect as woven advice
            try {
                JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                Object[] state = {this, v, linkClosureAndJoinPoint};
                aspect.aroundViewClick(new SingleClickProxy(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Dismisses before calling out, so the caller's listener runs while the dialog is already
         * closing. A null listener makes the click only dismiss.
         */
        public static final void handleClick(ClickListener listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismiss();
            if (getClickListener(listener.dialog) != null) {
                getClickListener(listener.dialog).onClick(v);
            }
        }

        /**
         * Rethrows any Throwable unchecked. The cast to T is erased, so no cast happens at
         * runtime. The RuntimeException return type lets onClick write throw sneakyThrow(...)
         * without declaring checked exceptions.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
