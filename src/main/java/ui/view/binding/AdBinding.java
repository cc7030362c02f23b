package ui.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import net.playmods.R;

/**
 * Binding of a native ad list row (fragment_home_recommend_ad): the frame the ad view goes in.
 */
public class AdBinding extends LayoutBinding {

    public FrameLayout adLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend_ad;
    }

    @Override
    public void onBind(View root) {
        adLayout = (FrameLayout) root.findViewById(R.id.fragment_home_recommend_ad_layout);
    }
}
