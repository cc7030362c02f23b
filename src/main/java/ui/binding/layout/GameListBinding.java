package ui.binding.layout;

import android.view.View;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binding of a game list page (GameListFragment): the list under pull-to-refresh
 * (layout_recycleview_pull). Pages with more views around the list extend it with their own layout,
 * which keeps these two ids.
 */
public class GameListBinding extends LayoutBinding {

    public CustomSwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycleview_pull;
    }

    @Override
    public void onBind(View root) {
        refreshLayout = (CustomSwipeRefreshLayout) root.findViewById(R.id.layout_recycleview_pull);
        recyclerView = (CustomRecyclerView) root.findViewById(R.id.layout_recycleview);
    }
}
