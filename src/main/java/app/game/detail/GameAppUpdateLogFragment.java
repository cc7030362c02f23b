/*
 * Paged list of a game's version history. Data comes from GameVersionListPresenter, and each
 * VersionInfo row is inflated from one layout for every view type and bound by
 * GameAppUpdateLogHolder. openUpdateLog is the entry point: it stores the game id under "_id" and
 * launches this fragment with the update-log title.
 */
package app.game.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.VersionInfo;

import app.fragment2.BaseListFragment;
import app.launcher.ActivityLauncher;
import app.recycler.ItemViewHolder;
import com.dalbera.android.adapter.game.GameAppUpdateLogHolder;
import app.core.client.contract.game.detail.UpdateLogCallback;
import app.game.detail3.GameVersionListPresenter;

import ui.view.binding.ListFragmentBinding;

import net.playmods.R;

public class GameAppUpdateLogFragment extends BaseListFragment<GameVersionListPresenter, VersionInfo, ListFragmentBinding> implements UpdateLogCallback {
    @Override
    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        // The holder receives the list adapter along with the row view.
        return new GameAppUpdateLogHolder(itemView, this.adapter);
    }

    @Override
    public String getPageName() {
        // The page name differs from the class name, so tracking sees this screen as the game
        // detail update log.
        return "GameDetailAppUpdateLogFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_game_app_update_log_item;
    }

    public static void openUpdateLog(Context context, String gameId) {
        Intent intent = new Intent();
        // The game id is passed under the same "_id" key the score page uses.
        intent.putExtra("_id", gameId);
        ActivityLauncher.start(context,
                GameAppUpdateLogFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_game_detail_update_log_list),
                intent
        );
    }
}
