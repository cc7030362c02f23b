package generated.view.binding;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;

import ui.binding.item.ListLayoutBinding;
import ui.view.binding.LayoutBinding;

/**
 * Binds the search screen's recommendations. Inflated it is fragment_game_search_recommend (the
 * no-result notice over the history and hot words frames); bound to the recommendation block of a
 * result page (GameSearchRecommendItemHolder) it finds the block's title and game list. Views a
 * layout lacks stay null.
 */
public class GameSearchRecommendBinding extends LayoutBinding {

    public View root;
    public TextView noneView;
    public TextView titleView;
    public ListLayoutBinding listLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_search_recommend;
    }

    @Override
    public void onBind(View root) {
        this.root = root;
        noneView = root.findViewById(R.id.fragment_game_search_recommend_none);
        titleView = root.findViewById(R.id.fragment_game_search_recommend_title);
        View list = root.findViewById(R.id.fragment_game_search_recommend_list);
        listLayout = list == null ? null : new ListLayoutBinding().bind(list, null, 0);
    }
}
