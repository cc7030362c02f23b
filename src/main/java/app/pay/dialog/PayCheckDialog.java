/*
 * Its ClickListener routes the button through ViewClickAspect. initViews passes the header and
 * content views to the BaseDialog binders and attaches a ClickListener. A click is wrapped in a
 * PayCheckClickProxy and handed to aroundViewClick. When the aspect proceeds, handleClick starts
 * GooglePayFragment with the context the dialog was built with.
 */
package app.pay.dialog;

import android.content.Context;
import android.view.View;

import app.aspect.ViewClickAspect;
import app.dialog.BaseDialog;
import app.pay.fragment.GooglePayFragment;
import app.ui.item.DialogPayCheckBinding;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dialog whose action button opens the VIP pay page (GooglePayFragment).
 */
public class PayCheckDialog extends BaseDialog<DialogPayCheckBinding> {

    public PayCheckDialog(Context context) {
        super(context);
        // The back key and outside taps therefore do not close this dialog.
        this.setCancelable(false);
    }

    public static Context getDialogContext(PayCheckDialog dialog) {
        return dialog.context;
    }

    @Override
    public void initViews(View rootView) {
        bindHeader(binding.headerView);
        bindContent(binding.contentView);
        binding.actionButton.setOnClickListener(new ClickListener(this));
    }

    @Override
    public void onViewBound(View rootView) throws NoSuchMethodException {
        super.onViewBound(rootView);
    }

    public static class ClickListener implements View.OnClickListener {

        public final PayCheckDialog dialog;

        public ClickListener(PayCheckDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // the click body runs through ViewClickAspect as woven advice
            try {
                JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                Object[] state = {this, v, linkClosureAndJoinPoint};
                aspect.aroundViewClick(new PayCheckClickProxy(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Nothing here dismisses the dialog. Only the pay page is started, using the dialog's
         * stored context.
         */
        public static final void handleClick(ClickListener listener, View v, JoinPoint joinPoint) {
            GooglePayFragment.openGooglePay(getDialogContext(listener.dialog));
        }

        /**
         * The erased cast lets onClick rethrow whatever aroundViewClick throws without declaring
         * it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Filled by the static block during class initialization. It is declared below onClick but
         * is already set before any instance's onClick reads it.
         */
        public static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoint();
        }

        public static void initJoinPoint() {
            Factory factory = new Factory("DlgPayCheck.java", PayCheckDialog.ClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.dalbera.plugin.lib.pay.dlg.DlgPayCheck$1",
                "android.view.View", "v", "",
                "void"), 27);
        }
    }
}
