package app.base.archive.tk.ui.dialog;

import android.content.Context;
import android.view.View;

import net.playmods.R;

import app.base.archive.tk.helper.TkToolHelper;
import app.dialog.BaseDialog;
import app.ui.item.FragmentBinding;

/**
 * First-use tips of the in-game tool: what the archives, map and encyclopedia tabs and the
 * floating tools do. Confirming marks them seen, so they are not shown again.
 */
public class TkTipsDialog extends BaseDialog<FragmentBinding> {

    public TkTipsDialog(Context context) {
        super(context);
        setTitle(R.string.playmods_tk_tips_title);
        setMessage(R.string.playmods_tk_tips_notice);
        positiveText = context.getString(R.string.playmods_tk_tips_sure);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        View negative = rootView.findViewById(R.id.dialog_notice_negative);
        if (negative != null) {
            negative.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirm(View view) throws NoSuchMethodException {
        TkToolHelper.getInst().setTipsShown();
        super.onConfirm(view);
    }
}
