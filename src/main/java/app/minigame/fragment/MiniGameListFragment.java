/*
 * Shows one tab of mini games as a three-column grid in the shared list screen. Items use the
 * mini_game list layout and MiniGameColorHolder, and the list loses its padding and horizontal
 * divider, gets a white background and a 5-unit divider. The tab to show and the click handling
 * are set by the fragment that creates it.
 */
package app.minigame.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.app.LibApplication;

import app.fragment2.BaseListFragment;
import app.recycler.ItemViewHolder;
import app.presenter.minigame.MiniGameListPresenter;
import app.minigame.MiniGameColorHolder;
import app.core.main.view.minigame.MiniGameListView;
import app.ui.item.FragmentTopicListBinding;

import net.playmods.R;

public class MiniGameListFragment extends BaseListFragment<MiniGameListPresenter, MiniGameBean, FragmentTopicListBinding> implements MiniGameListView {

    @Override
    public int getItemLayoutId(Context context, int itemType) {
        return R.layout.fragment_mini_game_list_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int itemType) {
        // Every item type gets the same holder, which is given the fragment's adapter.
        return new MiniGameColorHolder(itemView, adapter);
    }

    @Override
    public String getStatName() {
        return "MiniGameListFragment";
    }


    @Override
    public void onViewCreated(View view, LayoutInflater inflater) {
        super.onViewCreated(view, inflater);

        // Runs after super.onViewCreated so that listView already exists and these settings
        // override the base list's defaults.
        listView.setBackgroundColor(LibApplication.instance.getResources().getColor(R.color.color_common_white));
        listView.setPaddingRelative(0, 0, 0, 0);
        listView.setHorizontalDrawable(null);
        listView.setDividerHeight(5.0F);
    }

    @Override
    public int getSpanCount() {
        // Three items per row of the grid.
        return 3;
    }

}
