/*
 * Game list page inside the category pager, with a row of sort options above the list.
 * showSortTypes fills the sort selector with one text view per type and tells the
 * CategorySortGameList presenter to use the first type. Each later selection clears the shown rows
 * and switches the presenter to the picked type. Rows come from the game list base, here on a
 * white background with no dividers.
 */
package app.fragment.game.category;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.category.GameSortTypeBean;

import app.callback.PositionedActionListener;
import app.game.callback.category.SortListCallback;
import app.fragment.game.BaseGameListFragment;
import app.game.category.CategorySortGameList;
import app.ui.item.SortItemBinding;
import app.ui.item.SortListBinding;
import ui.badge.RoundedColorDrawable;

import java.util.Iterator;
import java.util.List;

import net.playmods.R;

public class GameSortListFragment extends BaseGameListFragment<CategorySortGameList, SortListBinding> implements SortListCallback {
    public GameSortListFragment() {
    }

    @Override
    public String getPageName() {
        return "GameSortListFragment";
    }

    @Override
    public void showSortTypes(List<GameSortTypeBean> types) {
        int length = types.size();
        // An empty list hides the selector and sets no sort type. A single type is still set on
        // the presenter and its view is added, but the selector stays hidden because there is no
        // choice to make. With two types, the selector is shown with the first one selected.
        if (length == 0) {
            ((SortListBinding)this.binding).sortLayout.setVisibility(View.GONE);
        } else {
            if (length < 2) {
                ((SortListBinding)this.binding).sortLayout.setVisibility(View.GONE);
            } else {
                ((SortListBinding)this.binding).sortLayout.setVisibility(View.VISIBLE);
            }

            ((CategorySortGameList)this.presenter).setSortType(types.get(0));
            Iterator iterator = types.iterator();

            while(iterator.hasNext()) {
                GameSortTypeBean type = (GameSortTypeBean)iterator.next();
                SortItemBinding binding = new SortItemBinding();
                binding.inflate(this.layoutInflater);
                binding.root.setText(type.name);
                ((SortListBinding)this.binding).sortSelector.addView(binding.root);
            }

            ((SortListBinding)this.binding).sortSelector.setBackgroundDrawable(new RoundedColorDrawable(-1118220));
            ((SortListBinding)this.binding).sortSelector.setOnItemClickListener(new PositionedActionListener<Integer>() {
                @Override
                public void onItemAction(View v, int pos, Integer integer) {
                    try {
                        if (!GameSortListFragment.this.dataList.isEmpty()) {
                            GameSortListFragment.this.dataList.clear();
                            GameSortListFragment.this.adapter.notifyDataSetChanged();
                        }

                        ((CategorySortGameList)GameSortListFragment.this.presenter).setSortType((GameSortTypeBean)types.get(pos));
                        GameSortListFragment.super.onPauseView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            ((SortListBinding)this.binding).sortSelector.setSelectView(0);
        }
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);
        this.recyclerView.setBackgroundResource(R.color.color_common_white);
        this.recyclerView.setDividerHeight(0.0F);
    }
}
