/*
 * Base for fragments that show a list of games. Each row is a GameSingleHolder that uses the
 * layout from getItemLayoutRes. The holder is configured from five overridable hooks (spacing,
 * column count, header, empty view, refresh) and tagged with the report page, id and type read
 * from the presenter. Tapping a row opens the game's detail screen by its numeric id. Subclasses
 * change the list by overriding the hooks, which default to zero or false.
 */
package app.fragment.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.ui.game.GameSingleHolder;
import app.game.callback.GameListCallback;
import app.fragment2.BaseListFragment;
import app.game.list.GameInfoListBase;
import app.navigate.DetailNavigator;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;

import net.playmods.R;

public abstract class BaseGameListFragment<Presenter extends GameInfoListBase, VB extends FragmentBinding> extends BaseListFragment<Presenter, GameInfoAndTagBean, VB> implements GameListCallback {
    public BaseGameListFragment() {
    }

    @Override
    public void onItemClick(View v, int pos, GameInfoAndTagBean bean) {
        // Null rows are ignored. Otherwise the numeric game id is passed as text, so id 42 opens
        // the detail for "42".
        if (bean != null) {
            DetailNavigator.openDetailById(this.activity, String.valueOf(bean.getGame().id));
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        GameSingleHolder holder = new GameSingleHolder(view, this.adapter);
        // The hooks are read each time a holder is made, so a subclass override applies to every
        // new holder. The fragment itself is given as the game list callback.
        holder.setEmptyEnabled(this.isEmptyEnabled()).setColumnCount(getColumnCount()).setHeaderEnabled(this.isHeaderEnabled()).setRefreshEnabled(this.isRefreshEnabled()).setItemSpacing(getItemSpacing()).setGameListCallback(this)
                .setReportInfo(((GameInfoListBase)this.presenter).getReportPage(), ((GameInfoListBase)this.presenter).getReportId(), ((GameInfoListBase)this.presenter).getReportType());
        return holder;
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);
        this.recyclerView.setDividerHeight(0.0F);
        this.recyclerView.setHorizontalDrawable(null);
    }

    @Override
    public void onBindItem(GameInfoAndTagBean bean) {
    }

    public int  getItemSpacing() {
        return 0;
    }

    public int getColumnCount() {
        return 0;
    }

    public boolean isHeaderEnabled() {
        return false;
    }

    public boolean isEmptyEnabled() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return false;
    }


    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.layout_download_horizontal_item;
    }
}
