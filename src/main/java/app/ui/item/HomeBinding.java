/*
 * Binds the home tab in one pass: bind keeps the top view, finds each block's view by id under it
 * and gives that view to a newly made binding of the block's type, then finds the bottom tip. Each
 * block binding gets its view with a null root, so the found view becomes that block's own top
 * view. inflate inflates the home layout unattached and binds it the same way.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ui.binding.item.HorizontalCoverBinding;
import ui.binding.item.HorizontalGameListBinding;
import ui.layout.binding.TopicHolderBinding;

import net.playmods.R;

/**
 * Binds fragment_home, the home tab: a scrolling column of blocks, each bound by its own binding,
 * and a closing tip that leads to the discover tab.
 */
public class HomeBinding extends FragmentBinding {
    public View root;
    public HomeBannerBinding banner;
    public HomeItem4BtnBinding item4Btn;
    public HomeItemCard8Binding card8;
    /**
     * Three separate ArticleCardBinding fields, one per article block id, each bound on its own.
     */
    public ArticleCardBinding articleList1;
    public HorizontalCoverBinding horizontalCover;
    public ArticleCardBinding articleList2;
    public HomeSingleItem singleGame;
    public HorizontalGameListBinding horizontalGames;
    public ArticleCardBinding articleList3;
    public TopicHolderBinding topicList;
    public HomeRecommendItem recommendTitle;
    public DownloadItemBinder gameSingle;
    public TextView bottomTip;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public HomeBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // Every bind creates new block bindings, so references taken from an earlier bind keep
        // pointing at the old views; a missing block id passes null, with a null root, into that
        // block's binding.
        banner = new HomeBannerBinding().bind(view.findViewById(R.id.home_banner), null, 0);
        item4Btn = new HomeItem4BtnBinding().bind(view.findViewById(R.id.home_item4_btn), null, 0);
        card8 = new HomeItemCard8Binding().bind(view.findViewById(R.id.home_card8), null, 0);
        articleList1 = new ArticleCardBinding().bind(view.findViewById(R.id.home_article_list1), null, 0);
        horizontalCover = new HorizontalCoverBinding().bind(view.findViewById(R.id.home_horizontal_cover), null, 0);
        articleList2 = new ArticleCardBinding().bind(view.findViewById(R.id.home_article_list2), null, 0);
        singleGame = new HomeSingleItem().bind(view.findViewById(R.id.home_single_game), null, 0);
        horizontalGames = new HorizontalGameListBinding().bind(view.findViewById(R.id.home_horizontal_games), null, 0);
        articleList3 = new ArticleCardBinding().bind(view.findViewById(R.id.home_article_list3), null, 0);
        topicList = new TopicHolderBinding().bind(view.findViewById(R.id.home_topic_list), null, 0);
        recommendTitle = new HomeRecommendItem().bind(view.findViewById(R.id.home_recommend_title), null, 0);
        gameSingle = new DownloadItemBinder().bind(view.findViewById(R.id.home_game_single), null, 0);
        // The tip is a single TextView, so it is found directly instead of through a binding.
        bottomTip = view.findViewById(R.id.home_bottom_tip);
        return this;
    }

    @Override
    public HomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), null, 0);
    }
}
