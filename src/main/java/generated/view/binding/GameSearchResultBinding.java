package generated.view.binding;

import android.view.View;

import com.dalbera.lib.widget.tabwidget.TabWidget;

import net.playmods.R;

import ui.binding.layout.GameListBinding;

/**
 * Binds fragment_game_search_result, one tab of search results: the sort choices, the
 * recommendation block shown when nothing is found, and the game list.
 */
public class GameSearchResultBinding extends GameListBinding {

    public View sortTypeLayout;
    public TabWidget sortTypeTabWidget;
    public GameSearchRecommendBinding recommendLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_result;
    }

    @Override
    public void onBind(View root) {
        super.onBind(root);
        sortTypeLayout = root.findViewById(R.id.fragment_game_search_result_sort_layout);
        sortTypeTabWidget = root.findViewById(R.id.fragment_game_search_result_sort_tab);
        recommendLayout = new GameSearchRecommendBinding();
        recommendLayout.bind(root.findViewById(R.id.fragment_game_search_result_recommend));
    }
}
