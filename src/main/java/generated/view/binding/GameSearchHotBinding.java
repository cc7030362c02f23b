package generated.view.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_search_hot, the hot words panel: its title and the container of the words.
 */
public class GameSearchHotBinding extends LayoutBinding {

    public TextView titleView;
    public ViewGroup keywordContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_hot;
    }

    @Override
    public void onBind(View root) {
        titleView = root.findViewById(R.id.fragment_game_search_hot_title);
        keywordContainer = root.findViewById(R.id.fragment_game_search_hot_container);
    }
}
