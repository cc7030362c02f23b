/*
 * Shows a list of game entries; tapping one opens that game's detail page by id and records a
 * statistics event. When the list has items, hideBottomView keeps a footer instead of hiding it:
 * the footer is inflated and added once, reused on later calls, and shows a fixed tip. Clicking
 * that footer goes through EditionBottomClickListener back to retryLoad. With an empty list the
 * base class hides the bottom view as usual.
 */
package app.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

import app.detail.callback.EditionCallback;
import app.ui.game.GameSingleHolder;
import app.fragment2.BaseListFragment;
import app.game.detail3.GameInfoPresenter;
import app.navigate.DetailNavigator;
import app.statistics.details.StatisticsDetails;
import app.ui.item.ListFragmentLayout;
import app.recycler.ItemViewHolder;

import net.playmods.R;

public class GameDetailEditionFragment extends BaseListFragment<GameInfoPresenter, GameInfoAndTagBean, ListFragmentLayout> implements EditionCallback {

    // Lets the bottom view's click listener reach the inherited load method.
    public static void retryLoad(GameDetailEditionFragment fragment) {
        fragment.loadMore2();
    }

    @Override
    public void onItemClick(View v, int position, GameInfoAndTagBean iItem) {
        // A null item is ignored, so no page opens and no event is recorded.
        if (iItem == null){
            return;
        }
        // The numeric game id is turned into a string, e.g. 42 becomes "42".
        DetailNavigator.openDetailById(this.context,String.valueOf(iItem.getGame().id));
        StatisticsDetails.v();
    }

    @Override
    public void hideBottomView() {
        boolean empty = this.dataList.isEmpty();
        if (empty){
            super.hideBottomView();
        }else {
            // The footer is created only the first time, so repeated calls neither add a second
            // footer nor attach another listener.
            if (this.bottomView == null){
                // No parent is given when inflating; the view is attached to the list by
                // addFooterView below.
                this.bottomView = (BottomLoadingView) this.layoutInflater.inflate(R.layout.layout_bottom_view,null);
                BottomLoadingView view = this.bottomView;
                view.setOnClickListener(new EditionBottomClickListener(this));
                this.recyclerView.addFooterView(this.bottomView);
            }
            this.bottomView.setShowNone(R.string.playmods_text_game_detail_edition_bottom_tip);
        }
    }


    @Override
    public ItemViewHolder createViewHolder(View view, int position) {
        return new GameSingleHolder(view,this.adapter);
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);
        this.recyclerView.setDividerHeight(0.0f);
        this.recyclerView.setHorizontalDrawable(null);
    }

    @Override
    public String getPageName() {
        return "GameDetailEditionFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int position) {
        return R.layout.fragment_game_detail_edition_item;
    }
}
