/*
 * Shows the game's tools as a list of game rows. The presenter supplies the rows, GameSingleHolder
 * draws each one with this page as its callback, and a tap opens the tool's detail page by its
 * game id.
 */
package app.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.fragment2.BaseListFragment;
import app.game.detail3.GameRelatedPresenter;
import app.game.view.GameRelatedView;
import app.navigate.DetailNavigator;
import app.recycler.ItemViewHolder;
import app.ui.game.GameSingleHolder;
import app.ui.item.ListFragmentLayout;

import net.playmods.R;

/**
 * Tool tab of a game detail page: the tools offered for the game (game/info/tool), one game row
 * each; a tap opens the tool's own detail page.
 */
public class ToolsFragment extends BaseListFragment<GameRelatedPresenter, GameInfoAndTagBean, ListFragmentLayout> implements GameRelatedView {

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // The holder gets this page as its list callback, so its row hooks reach this page.
        return new GameSingleHolder(view, adapter).setGameListCallback(this);
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.layout_download_horizontal_item;
    }

    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean bean) {
        super.onItemClick(v, position, bean);
        // Rows without a game are skipped, since the detail page needs the game's id; super runs
        // first either way.
        if (bean != null && bean.getGame() != null) {
            DetailNavigator.openDetailById(activity, String.valueOf(bean.getGame().id));
        }
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        // No divider and no horizontal drawable, so the rows show without separators; these are
        // set after the base setup.
        recyclerView.setDividerHeight(0.0F);
        recyclerView.setHorizontalDrawable(null);
    }

    @Override
    public String getPageName() {
        // A fixed name replaces the default, which is the class's simple name.
        return "ToolsFragment";
    }
}
