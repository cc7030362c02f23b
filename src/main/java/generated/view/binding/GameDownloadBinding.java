/*
 * Binding for the downloads screen that keeps only the ad container. The list in the same layout
 * is not held here, and adContainer stays null if the id is absent.
 */
package generated.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_download: the ad container (adContainer) above the downloads list
 * (layout_recycleview).
 */
public class GameDownloadBinding extends LayoutBinding {
    public FrameLayout adContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_download;
    }

    @Override
    public void onBind(View root) {
        adContainer = root.findViewById(R.id.fragment_game_download_ad_container);
    }
}
