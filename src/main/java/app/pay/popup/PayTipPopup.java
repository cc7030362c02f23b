package app.pay.popup;

import android.view.View;

import net.playmods.R;

import app.dialog.DialogBase;

/**
 * The tip of the pay page's menu: a short text under the menu item; tapping it closes it.
 */
public class PayTipPopup extends DialogBase<PayTipBinding> {

    @Override
    public void initView() {
        binding.tipText.setText(R.string.playmods_text_pay_tip);
        binding.tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
