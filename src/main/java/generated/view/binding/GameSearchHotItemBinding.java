package generated.view.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_search_hot_item, one hot word (the text view is the whole layout).
 */
public class GameSearchHotItemBinding extends LayoutBinding {

    public TextView keywordView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_hot_item;
    }

    @Override
    public void onBind(View root) {
        keywordView = (TextView) root;
    }
}
