/*
 * Holds the views of a native ad row, looked up once when the row is inflated or bound.
 * HomeNativeBinding creates one and binds it to the row nested inside its ad card instead of
 * inflating layout_native_normal on its own.
 */
package ui.view.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binding of a TopOn native ad row (layout_native_normal): icon, title, description, action, and
 * the ranking variant's rank view.
 */
public class NormalNativeBinding extends LayoutBinding {

    public View contentLayout;
    public View normalView;
    public View rankingView;
    public ViewGroup iconLayout;
    public TextView titleTv;
    public TextView descTv;
    public TextView actionTv;
    public TextView platformTv;

    @Override
    public int getLayoutId() {
        return R.layout.layout_native_normal;
    }

    @Override
    public void onBind(View root) {
        // contentLayout is the bound top view itself rather than a child, so unlike the other
        // fields it is never null after bind.
        contentLayout = root;
        normalView = root.findViewById(R.id.layout_native_normal_margin);
        rankingView = root.findViewById(R.id.layout_native_normal_rank);
        iconLayout = root.findViewById(R.id.layout_native_normal_icon);
        titleTv = root.findViewById(R.id.layout_native_normal_title);
        descTv = root.findViewById(R.id.layout_native_normal_desc);
        actionTv = root.findViewById(R.id.layout_native_normal_action);
        platformTv = root.findViewById(R.id.layout_native_normal_platform);
    }
}
