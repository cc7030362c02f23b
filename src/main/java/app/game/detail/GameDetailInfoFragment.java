/*
 * Displays a game's detail page as a list of mixed rows. The screen sets the game detail and the
 * related and recommended lists, and loadPresenterData hands all three to the presenter to build
 * the rows. The int named position selects both a layout in getItemLayoutRes and a holder in
 * createViewHolder, so the two chains must stay in step when a value is added or changed. Only
 * article rows react to clicks, opening the article and recording a statistics event.
 */
package app.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.adapter.game.detail.GameDetailDescHolder;
import com.dalbera.android.adapter.game.detail.GameDetailPictureHolder;
import com.dalbera.android.adapter.game.detail.GameDetailTagsHolder;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.article.navigate.ArticleNavigator;
import app.bean.AdItem;
import app.detail.callback.InfoCallback;

import app.article.holder.ArticleItemHolder;
import app.detail.holder.DetailViewHolder;
import app.detail.holder.MagicTranslateViewHolder;
import app.detail.holder.ModViewHolder;
import app.detail.holder.RelatedListViewHolder;
import app.detail.holder.TocaViewHolder;
import app.detail.holder.UpdateViewHolder;
import app.fragment2.BaseListFragment;
import app.game.detail3.GameDetailListPresenter;
import app.statistics.details.StatisticsDetails;
import app.ui.item.ListFragmentLayout;
import app.recycler.ItemViewHolder;

import net.playmods.R;

import java.util.List;

public class GameDetailInfoFragment extends BaseListFragment<GameDetailListPresenter, AdItem, ListFragmentLayout> implements InfoCallback {

    /**
     * Holds the simple class name, "GameDetailInfoFragment".
     */
    public static final String TAG2 = GameDetailInfoFragment.class.getSimpleName();
    /**
     * Stays null until setRelatedList is called; it is read by loadPresenterData and when a holder
     * for value 8 is created.
     */
    public List<GameInfoAndTagBean> relatedList = null;
    /**
     * Stays null until setRecommendList is called; it is read by loadPresenterData and when a
     * holder for value 9 is created.
     */
    public List<GameInfoAndTagBean> recommendList = null;

    public GameDetailInfoFragment() {
    }

    /**
     * Must be set through setGameDetail before loadPresenterData runs, or the presenter receives
     * null.
     */
    public GameDetailBean gameDetail = null;

    public void setGameDetail(GameDetailBean data) {
        this.gameDetail = data;
    }

    @Override
    public void setRelatedList(List<GameInfoAndTagBean> list) {
        this.relatedList = list;
    }

    @Override
    public void setRecommendList(List<GameInfoAndTagBean> list) {
        this.recommendList = list;
    }

    @Override
    public void onPauseView() {
    }

    @Override
    public void scrollToFirst() {
        // Adapter position 0 is the first row, because getHeaderCount reports no header rows
        // before the items.
        this.layoutManager.scrollToPosition(0);
    }

    @Override
    public void onItemClick(View v, int position, AdItem iItem) {
        // Items of any other type, such as the detail rows, do nothing when tapped.
        if (iItem instanceof ArticleItemBean){
            ArticleNavigator.openArticle(this.context,(ArticleItemBean) iItem);
            StatisticsDetails.m0();
        }
    }


    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "GameDetailInfoFragment";
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int position) {
        // Values 11 and anything unmatched, e.g. 0 or 13, both get an ArticleItemHolder, but
        // getItemLayoutRes gives them different layouts: 11 gets the info article item and the
        // rest get the home card article item.
        if (12 == position) {
            return new TocaViewHolder(view, this.adapter);
        } else if (10 == position) {
            return new MagicTranslateViewHolder(view, this.adapter);
        } else if (2 == position) {
            return new ModViewHolder(view, this.adapter);
        } else if (3 == position) {
            return new GameDetailPictureHolder(view, this.adapter);
        } else if (4 == position) {
            return new GameDetailTagsHolder(view, this.adapter);
        } else if (5 == position) {
            GameDetailDescHolder descViewHolder = new GameDetailDescHolder(view, this.adapter);
            // Only the description holder is given this fragment.
            descViewHolder.setGameDetailInfoModel(this);
            return descViewHolder;
        } else if (6 == position) {
            return new UpdateViewHolder(view, this.adapter);
        } else if (7 == position) {
            return new DetailViewHolder(view, this.adapter);
        } else if (8 == position) {
            // The field is read when the holder is created, so a list set later does not reach
            // holders that already exist; a null field is passed on as null.
            return new RelatedListViewHolder(view, this.adapter).setItems(this.relatedList);
        } else if (9 == position) {
            return new RelatedListViewHolder(view, this.adapter).setItems(this.recommendList);
        } else if (11 == position) {
            return new ArticleItemHolder(view, this.adapter);
        }
        return new ArticleItemHolder(view, this.adapter);
    }

    @Override
    public int getItemLayoutRes(Context context, int position) {
        if (12 == position) {
            return R.layout.fragment_game_detail_info_toca;
        } else if (10 == position) {
            return R.layout.fragment_game_detail_info_magic_translate_item;
        } else if (2 == position) {
            return R.layout.fragment_game_detail_info_mod;
        } else if (3 == position) {
            return R.layout.fragment_game_detail_info_picture;
        } else if (4 == position) {
            return R.layout.fragment_game_detail_info_tags;
        } else if (5 == position) {
            return R.layout.fragment_game_detail_info_desc;
        } else if (6 == position) {
            return R.layout.fragment_game_detail_info_update;
        } else if (7 == position) {
            return R.layout.fragment_game_detail_info_detail;
        } else if (8 == position || 9 == position) {
            return R.layout.fragment_game_detail_info_recommend;
        } else {
            if (11 == position) {
                return R.layout.fragment_game_detail_info_article_item;
            }
            return R.layout.fragment_home_item_card_article_item;
        }
    }

    @Override
    public void loadPresenterData() {
        // The page's data is the detail the screen already has: the presenter builds the rows from
        // it and both lists (either may be null) and delivers them as its first page; the articles
        // follow as the next pages.
        ((GameDetailListPresenter) this.presenter).buildItems(this.gameDetail, this.relatedList, this.recommendList);
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);
        // The list gets a white background from a colour resource.
        this.recyclerView.setBackgroundResource(R.color.color_common_white);
        // Zero divider height and no horizontal drawable remove the separators between rows.
        this.recyclerView.setDividerHeight(0.0f);
        this.recyclerView.setHorizontalDrawable(null);
    }

}
