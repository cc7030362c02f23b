package generated.view.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_search_tab_item, one sort choice of a search result tab.
 */
public class GameSearchTabItemBinding extends LayoutBinding {

    public TextView root;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_tab_item;
    }

    @Override
    public void onBind(View root) {
        this.root = (TextView) root;
    }
}
