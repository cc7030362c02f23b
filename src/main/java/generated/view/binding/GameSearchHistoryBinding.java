package generated.view.binding;

import android.view.View;

import core.module.app.ui.view.search.SearchTagLayout;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_search_history, the search history panel: the clear button and the tags of
 * the saved keywords.
 */
public class GameSearchHistoryBinding extends LayoutBinding {

    public View clearView;
    public SearchTagLayout historyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_history;
    }

    @Override
    public void onBind(View root) {
        clearView = root.findViewById(R.id.fragment_game_search_history_clear);
        historyList = root.findViewById(R.id.fragment_game_search_history_list);
    }
}
