/*
 * Comment tab of a game detail page. View setup adds a header (score, count, stars, language
 * picker) and a footer spacer, then starts loading. onLazyLoad gives the presenter the game id
 * before the base load runs. Each page result refreshes the header score, count and empty view.
 * onCommentStarLoaded registers with CommentEventManager so onCommentPosted can reload when a
 * comment for this game arrives, and onDestroy unregisters. setGameDetail must be called before
 * onLazyLoad, requestPage or onCommentStarLoaded, which read gameDetail without a null check.
 */
package app.game.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.setting.LanguageBean;

import app.bean.ResultBean;
import app.core.base.format.ScoreFormatter;
import app.fragment2.BaseListFragment;
import app.paging.BasePresenter;
import app.crypto.Dimens;
import app.recycler.ItemViewHolder;
import app.core.client.contract.game.detail.CommentListCallback;
import app.config.callback.CountListener;
import app.event.CommentEventManager;
import app.game.detail3.GameCommentPresenter;
import com.dalbera.android.adapter.game.GameDetailCommentItemHolder;

import ui.view.binding.CommentHeaderBinding;
import ui.view.binding.ListFragmentBinding;

import net.playmods.R;

public class GameDetailCommentFragment extends BaseListFragment<GameCommentPresenter, CommentItemBean, ListFragmentBinding> implements CommentListCallback {
    public CommentHeaderBinding headerBinding = new CommentHeaderBinding();
    public LanguageBean selectedLanguage;
    public GameDetailBean gameDetail = null;
    public int gameId = 0;
    /**
     * Set to true once onLazyLoad has started the first load.
     */
    public boolean loadRequested = false;
    public View loadingView = null;
    public CountListener countListener = null;

    /**
     * These static accessors let LanguagePickerClickListener and LanguageSelectCallback reach the
     * fragment's language, header, presenter and activity.
     */
    public static LanguageBean getSelectedLanguage(GameDetailCommentFragment fragment) {
        return fragment.selectedLanguage;
    }

    public static LanguageBean setSelectedLanguage(GameDetailCommentFragment fragment, LanguageBean language) {
        fragment.selectedLanguage = language;
        return language;
    }

    public static CommentHeaderBinding getHeaderBinding(GameDetailCommentFragment fragment) {
        return fragment.headerBinding;
    }

    public static BasePresenter getPresenter(GameDetailCommentFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivity(GameDetailCommentFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        headerBinding.inflate(inflater);
        recyclerView.addHeader(headerBinding.root);
        // A blank spacer of FOOTER_SPACE height. It is hidden when a request starts and shown
        // again after more items load.
        loadingView = new View(activity);
        loadingView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Dimens.FOOTER_SPACE
        ));
        recyclerView.addFooter(loadingView);
        loadData();
    }

    @Override
    public int getHeaderCount() {
        // Reports no headers to the base list; getItemViewTypeAt uses position as a direct index
        // into dataList.
        return 0;
    }

    @Override
    public int getItemViewTypeAt(int position) {
        // The row's view type comes from its comment and decides the divider in createViewHolder.
        return this.dataList.get(position).getComment().getViewType();
    }

    @Override
    public void requestData() {
        loadingView.setVisibility(View.GONE);
        super.requestData();
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<CommentItemBean>> result, boolean isMore) {
        super.requestPage(result, isMore);

        GameInfo gameInfo = gameDetail.getGame();
        // For example, with totalCount 12 and fixedScore 4.5 the header shows 4.5. With totalCount
        // 10, or with fixedScore 0, the computed score stays.
        float score = gameInfo.score;
        // The fixed score only replaces the computed one once there are enough comments
        if (result.data.totalCount > 10) {
            if (gameInfo.fixedScore > 0) {
                score = gameInfo.fixedScore;
            }
        }

        headerBinding.scoreText.setText(ScoreFormatter.format(score, Dimens.SCORE_FORMAT));
        // The total is wrapped in parentheses, for example "(12)"; a total of 0 also shows the
        // empty view.
        headerBinding.countText.setText(String.format("(%s)", result.data.totalCount));
        if (result.data.totalCount == 0) {
            headerBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            headerBinding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestMore(ResultBean<ArrayDataBean<CommentItemBean>> result) {
        super.requestMore(result);
        // Only loading more notifies countListener, never the first page, and only when a listener
        // is set.
        loadingView.setVisibility(View.VISIBLE);
        if (countListener != null) {
            countListener.onCountChanged(result.data.totalCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentEventManager.getInstance().unregister(this);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        // Only view types 11, 21, 31 and 41 show the divider; every other type hides it.
        boolean divide = 11 == viewType || 21 == viewType || 31 == viewType || 41 == viewType;
        itemView.findViewById(R.id.layout_comment_item_divider).setVisibility(divide ? View.VISIBLE : View.GONE);
        return new GameDetailCommentItemHolder(itemView, adapter);
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.layout_comment_item;
    }

    @Override
    public void onItemClick(View v, int position, CommentItemBean item) {
        // A review opens its comment page with its replies.
        LibApplication.instance.startCommentInfoActivity(activity, String.valueOf(item.getComment().id), false, true);
    }

    @Override
    public void onLazyLoad() {
        // The presenter takes the numeric game id as a string, before the load that super starts.
        presenter.setGameId(String.valueOf(gameDetail.getGame().id));
        super.onLazyLoad();
        loadRequested = true;
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    public void onCommentPosted(CommentItemBean commentItemBean) {
        // Only a posted comment whose gameId matches this game reloads the star data; null items
        // or a missing detail are ignored.
        if (commentItemBean != null
                && gameDetail != null
                && commentItemBean.getComment().gameId == gameDetail.getGame().id
                ) {
            loadingView.setVisibility(View.GONE);
            presenter.reloadStarred();
        }

    }

    @Override
    public void onCommentStarLoaded(CommentStarBean bean) {
        GameInfo gameInfo = gameDetail.getGame();
        // This runs on every star load, including the reload from onCommentPosted, so register is
        // called again each time.
        gameId = gameInfo.id;
        CommentEventManager.getInstance().register(this);
        headerBinding.scoreText.setText(ScoreFormatter.format(gameInfo.score, Dimens.SCORE_FORMAT));
        headerBinding.starView.setCommentStarBean(bean);
        // A new picker listener is attached on each star load.
        headerBinding.languageView.setOnClickListener(new LanguagePickerClickListener(this));
    }

    @Override
    public void showEmptyMessage(CharSequence message) {
        super.showEmptyMessage(message);
        // When the empty message shows, the bottom container is hidden if it exists.
        FrameLayout container = bottomBinding.container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return "GameDetailCommentFragment";
    }
}
