/*
 * Search page that lists games found by NetGameSearchPresenter and forwards the one the user taps
 * to that presenter. Searches start from the menu item, from onWarning or directly from onInfo.
 * Each records the keyword, mirrors it into the search bar, asks the presenter to search and then
 * calls onPauseView, which shows the hint view for an empty keyword and otherwise hides the
 * keyboard. hideLoading and showEmptyMessage hide the hint again once results or an empty message
 * appear.
 */
package app.ui.mods;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;
import net.playmods.R;

import app.recycler.ItemViewHolder;
import core.common.lib.utils.KeyboardUtil;
import app.fragment2.BaseListFragment;
import app.launcher.ActivityLauncher;
import app.settings.AppChooserCallback;
import app.settings.adapter.GameSearchItemHolder;
import app.settings.presenter.game.NetGameSearchPresenter;
import app.settings.mod.view.game.GameSearchView;
import app.ui.item.NetGameSearchBinding;

public class NetGameSearchFragment extends BaseListFragment<NetGameSearchPresenter, GameInfoAndTagBean, NetGameSearchBinding> implements GameSearchView {

    /**
     * Last keyword given to onInfo; it is null before the first search, which onPauseView treats
     * the same as empty.
     */
    public String searchKeyword;

    public static void start(Context context, AppChooserCallback callback) {
        Intent intent = new Intent();
        // The caller's callback reaches the new page only as a binder attached to the intent.
        ActivityLauncher.putBinder(intent, callback.asBinder());
        ActivityLauncher.startWithIntent(context, NetGameSearchFragment.class, ActivityLauncher.getString(R.string.playmods_text_choice_app), intent);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onPauseView() {
        // With no keyword the keyboard stays up, the hint is shown and the super call is skipped.
        if (TextUtils.isEmpty(this.searchKeyword)) {
            this.binding.hintView.setVisibility(View.VISIBLE);
        } else {
            KeyboardUtil.getInstance().hide(this.activity);
            super.onPauseView();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        this.binding.hintView.setVisibility(View.GONE);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.actionbar_search_layout;
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_search;
    }

    @Override
    public void onInfo(String info) {
        // Stored first because onPauseView, called last, decides by this field.
        this.searchKeyword = info;
        this.searchBar.setSearchText(info);
        this.presenter.search(info);
        this.onPauseView();
    }

    @Override
    public void showEmptyMessage(CharSequence text) {
        super.showEmptyMessage(text);
        this.binding.hintView.setVisibility(View.GONE);
    }

    @Override
    public void onItemAction(View v, int position, GameInfoAndTagBean itemData) {
        GameInfo gameInfo = itemData.getGame();
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        // Example: a realPackageName of "" with packageName set gives packageName; a non-empty
        // realPackageName wins.
        String packageName = TextUtils.isEmpty(gameInfo.realPackageName) ? gameInfo.packageName : gameInfo.realPackageName;
        // The numeric id is passed on as a string; the version data comes from the game's
        // VersionInfo.
        this.onGameSelected(String.valueOf(gameInfo.id), versionInfo.versionCode, versionInfo.versionName, packageName, versionInfo.icon, gameInfo.name);
    }

    @Override
    public void onWarning(String warning) {
        this.onInfo(warning);
    }

    @Override
    public void onGameSelected(String gameId, int gameVersionCode, String gameVersionName, String gamePackageName, String gameIconUrl, String gameName) {
        this.presenter.onGameSelected(gameId, gameVersionCode, gameVersionName, gamePackageName, gameIconUrl, gameName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so any menu item runs a search with the bar's current text.
        this.onInfo(searchBar.getSearchText());
        return true;
    }

    @Override
    public String getPageName() {
        return "NetGameSearchFragment";
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        return new GameSearchItemHolder(itemView, this.adapter);
    }

    @Override
    public int getItemLayoutRes(Context mContext, int viewType) {
        return R.layout.fragment_net_game_search_item;
    }

    @Override
    public void onViewCreatedSetup(View contentView, LayoutInflater inflater) {
        super.onViewCreatedSetup(contentView, inflater);

        this.searchBar.setSearchHintColor(activity.getResources().getColor(R.color.color_text_gray_light));
        this.searchBar.setOnSearchListener(this);
    }
}
