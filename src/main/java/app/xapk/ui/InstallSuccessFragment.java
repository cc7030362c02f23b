/*
 * Opens after an install and lists games, one row each. start launches the screen through
 * ActivityLauncher with the installed package's name as an intent extra and the install-success
 * string as its title. Rows use the layout_download_horizontal_item layout and are bound by
 * GameSingleHolder. reload ends the list in its empty state.
 */
package app.xapk.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.fragment2.BaseListFragment;
import app.launcher.ActivityLauncher;
import app.recycler.ItemViewHolder;
import app.ui.game.GameSingleHolder;
import app.ui.item.ListFragmentLayout;
import app.xapk.contract.YouMayLikeView;
import app.xapk.installer.YouMayLikeFragment;

import net.playmods.R;

/**
 * Shown once a package installed: games the user may like, each with its download button.
 */
public class InstallSuccessFragment extends BaseListFragment<YouMayLikeFragment, GameInfoAndTagBean, ListFragmentLayout> implements YouMayLikeView {

    /**
     * The package name travels under the extra key "package_name", so whatever reads it on the
     * screen side must use the same key.
     */
    public static void start(Context context, String packageName) {
        Intent intent = new Intent();
        intent.putExtra("package_name", packageName);
        ActivityLauncher.startFragment(context, InstallSuccessFragment.class,
                ActivityLauncher.getString(R.string.playmods_text_install_success), intent);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // The holder gets this fragment's adapter, so every row works against the same list
        // adapter.
        return new GameSingleHolder(view, this.adapter);
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.layout_download_horizontal_item;
    }

    /**
     * The presenter found nothing to show: the list ends with its empty state.
     */
    @Override
    public void reload() {
        hideBottomView();
        updateEmptyState();
    }

    @Override
    public String getPageName() {
        return "InstallSuccessFragment";
    }
}
