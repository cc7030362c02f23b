/*
 * Drives the game detail toolbar as the header scrolls. In header mode, setup shows a transparent
 * toolbar; otherwise it gives a plain white one. onScrollOffsetChanged mirrors the offset onto the
 * scroll view and fades in the toolbar's white background. It pauses the video once the header is
 * under the toolbar, and flips toolbarShown and the status-bar and icon style when alpha reaches
 * or leaves 255. activity and binding are set only in header mode, and onScrollOffsetChanged uses
 * binding.
 */
package app.game.detail;

import android.app.Activity;

import app.crypto.LayoutConfig;
import app.ui.actionbar.ActionToolbar;
import com.dalbera.video.fragment.VideoPlayFragment;

import app.ui.item.GameDetailPagerBinding;

public class ToolbarController {
    public static final String TAG = "a";

    public GameDetailPagerBinding binding;
    /**
     * True while the toolbar is transparent over the header, false once it is fully opaque.
     */
    public boolean toolbarShown;
    public Activity activity;
    public ActionToolbar toolbar;

    public void setup(Activity activity, boolean headerInit, ActionToolbar toolbar, GameDetailPagerBinding binding) {
        this.toolbar = toolbar;
        if (headerInit) {
            this.activity = activity;
            this.binding = binding;
            binding.host.setContentView(binding.contentView);
            binding.host.setToolBar(toolbar);
            // Alpha 0 makes the white background fully transparent at first.
            toolbar.setBackgroundColor(0x00ffffff);
            setToolbarShown(true);
        } else {
            toolbar.setGameDetail(true);
            toolbar.setBackgroundColor(0xffffffff);
            toolbar.setMenuItemSel(true);
        }
    }

    public boolean isToolbarShown() {
        return toolbarShown;
    }

    public void setToolbarShown(boolean shown) {
        this.toolbarShown = shown;
        // A shown toolbar keeps the status bar light; a hidden one turns it dark.
        LayoutConfig.setStatusBarDark(activity, !shown);
        toolbar.setNavigationIconSelect(shown);
        toolbar.setMenuItemSel(!shown);
    }

    public void onScrollOffsetChanged(int offsetY, VideoPlayFragment playerFragment) {
        int toolbarHeight = toolbar.getHeight();
        float absOffsetY = Math.abs(offsetY);
        // The video pauses once the scroll passes the header height minus the toolbar height. For
        // example, with a 600 header and 100 toolbar, an offset of -500 pauses it.
        boolean needPause = binding.headerView.getHeight() - toolbarHeight <= absOffsetY;
        int scrollRange = binding.contentView.getHeight() - toolbarHeight;
        if (needPause && playerFragment != null && playerFragment.isAdded()) {
            playerFragment.pause();
        }

        // The offset is negated to mirror it onto the scroll view.
        binding.scrollView.scrollTo(0, -offsetY);
        // Toolbar background fades in as the content scrolls up
        int alpha = (int) (Math.min(absOffsetY / (float) scrollRange, 1.0F) * 255.0F);
        // Alpha goes into the top byte over white RGB.
        int toolbarColor = 0xFFFFFF | alpha << 24;
        toolbar.setBackgroundColor(toolbarColor);
        // Switches state only on crossing 255, so setToolbarShown is not called on every scroll
        // step.
        if (toolbarShown && alpha == 255) {
            setToolbarShown(false);
        } else if (!toolbarShown && alpha != 255) {
            setToolbarShown(true);
        }
    }
}
