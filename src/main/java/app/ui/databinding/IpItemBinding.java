package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_ip_item, one host of the host switch list; selected when it is in use.
 */
public class IpItemBinding extends LayoutBinding {

    public TextView hostText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ip_item;
    }

    @Override
    public void onBind(View root) {
        hostText = (TextView) root;
    }
}
