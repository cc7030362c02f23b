package app.core.lib.dialog;

import android.content.Context;

import net.playmods.R;

import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * A spinner with a message. Callers keep one per Activity through CacheManager and change its
 * message with setMessage while it shows.
 */
public class LoadingDialog extends BaseDialog<FragmentBinding> {

    public LoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public int getDialogWidth() {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.6f);
    }
}
