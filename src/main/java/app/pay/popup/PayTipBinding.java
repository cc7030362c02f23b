/*
 * Binds the pay tip popup layout, whose whole content is one text view that the popup sets text
 * and a click handler on.
 */
package app.pay.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds popup_pay_tip, a single text view.
 */
public final class PayTipBinding extends FragmentBinding {
    public TextView tipText;

    @Override
    public View getView() {
        return tipText;
    }

    @Override
    public PayTipBinding bind(View view, View root, int viewType) {
        // With no view given, the root is taken as the text view, so a root of any other type
        // makes the cast throw.
        if (view == null) {
            view = root;
        }
        this.tipText = (TextView) view;
        return this;
    }

    @Override
    public PayTipBinding inflate(LayoutInflater inflater) {
        return (PayTipBinding) inflate(inflater, R.layout.popup_pay_tip);
    }
}
