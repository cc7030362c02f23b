/*
 * Shows a game's comments as a paged list. A header above the list holds the score, a rating bar,
 * per-star distribution bars and the total comment count, and a fixed-height spacer sits at the
 * bottom as a footer. initView builds the header and the spacer. initData loads the star counts
 * for the game given to setGameDetailBean, so that setter must run before initData. When the star
 * counts arrive, the fragment registers with GameCommentManager; from then on, a new comment for
 * the same game hides the spacer and reloads the list, and onDestroy unregisters. After each page
 * request finishes, the spacer is shown again and the total count goes to an optional listener.
 */
package com.dalbera.android.fragment.game.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameDetailCommentItemHolder;
import com.dalbera.android.bean.game.GameDetailBean;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.game.comment.CommentStarBean;
import com.dalbera.android.widget.custom.CustomRatingBar;
import com.dalbera.android.widget.custom.GameDetailStarProgress;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.base.app.contract.game.detail.GameDetailCommentView;
import core.base.app.helper.game.comment.GameCommentManager;
import core.base.app.listener.game.OnGameDetailCommentListener;
import core.base.app.presenter.game.detail.GameDetailCommentPresenter;
import core.base.lib.format.FormatUtils;
import core.base.lib.request.RequestResult;
import app.crypto.ScreenHelper;
import app.crypto.ContextUtils;

import generated.databinding.layout.FragmentRecycleBinding;

public class GameDetailCommentFragment extends RecycleNewFragment<GameDetailCommentPresenter, CommentItemBean, FragmentRecycleBinding> implements GameDetailCommentView {


    @Override
    public String getName() {
        return "GameDetailCommentFragment";
    }

    public View mHeaderView = null;
    /**
     * Must be set through setGameDetailBean before initData, and is read again when star counts
     * and comment events arrive.
     */
    public GameDetailBean mGameDetailBean = null;
    public TextView mCommentNoneTv = null;
    /**
     * Taken from the game info when the star counts arrive.
     */
    public int mGameId = 0;
    public boolean mInit = false;
    /**
     * The spacer footer is hidden while a page loads or a reload runs, and shown again when each
     * request finishes.
     */
    public View mBottomView = null;

    @Override
    public int getItemLayoutId(Context context, int type) {
        return R.layout.layout_comment_item;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean's comment, although getItemLayoutId returns the same
        // layout for every type.
        CommentItemBean itemBean = mBeans.get(position);
        return itemBean.getComment().getViewType();
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int viewType) {
        return new GameDetailCommentItemHolder(itemView, mAdapter);
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        mHeaderView = ContextUtils.inflate(mContext, R.layout.fragment_game_detail_comment_header);
        mCustomRecyclerView.addHeaderView(mHeaderView);
        mCommentNoneTv = mHeaderView.findViewById(R.id.fragment_game_detail_comment_none);
        mBottomView = new View(mContext);
        // A width of -1 is MATCH_PARENT; the height is 100dp converted to pixels for this screen.
        mBottomView.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenHelper.getInstance().dip2px(100.0F)));
        mCustomRecyclerView.addFooterView(mBottomView);
        setGameDetailLoading();
    }

    @Override
    public void initData() {
        super.initData();
        mInit = true;
        // The game id is sent as a string, and a null mGameDetailBean fails here.
        mIPresenterImp.loadCommentStar(String.valueOf(mGameDetailBean.getGame().id));
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    public void setGameDetailBean(GameDetailBean bean) {
        mGameDetailBean = bean;
    }

    @Override
    public void setCommentStarBeanList(CommentStarBean allStarBean) {
        GameInfo gameInfo = mGameDetailBean.getGame();
        mGameId = gameInfo.id;
        // Registration waits until the star counts arrive, so comment events sent earlier are not
        // received.
        GameCommentManager.getInstance().addListener(this);
        TextView scoreTv = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_score);
        scoreTv.setText(FormatUtils.formatScore(gameInfo.score, 25.0F));

        CustomRatingBar scoreBar = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_star);
        // The rating bar shows half the score; for example, a score of 9 gives 4.5 stars.
        scoreBar.setRating(((float) gameInfo.score) / 2);

        // The sum of the five counts is every bar's maximum, so each bar shows its share. For
        // example, counts 2,1,1,0,6 for one to five stars give a total of 10, and the five-star
        // bar is filled 6 of 10.
        int allProgress = allStarBean.star1 + allStarBean.star2 + allStarBean.star3 + allStarBean.star4 + allStarBean.star5;
        GameDetailStarProgress fiveStar = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_star_progress_5);
        fiveStar.setMax(allProgress).setProgress(allStarBean.star5);

        GameDetailStarProgress fourStar = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_star_progress_4);
        fourStar.setMax(allProgress).setProgress(allStarBean.star4);

        GameDetailStarProgress threeStar = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_star_progress_3);
        threeStar.setMax(allProgress).setProgress(allStarBean.star3);

        GameDetailStarProgress twoStar = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_star_progress_2);
        twoStar.setMax(allProgress).setProgress(allStarBean.star2);

        GameDetailStarProgress oneStar = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_star_progress_1);
        oneStar.setMax(allProgress).setProgress(allStarBean.star1);
    }

    @Override
    public void getNextData() {
        // The spacer stays hidden while the next page loads; onRequestFinish shows it again.
        mBottomView.setVisibility(View.GONE);
        super.getNextData();
    }

    @Override
    public void showNoData(CharSequence msg) {
        super.showNoData(msg);
        // After the base no-data handling, the loading content area is also hidden when the
        // binding has it.
        if (mLayoutLoading_viewBinding.loadingContentLayout != null) {
            mLayoutLoading_viewBinding.loadingContentLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GameCommentManager.getInstance().removeListener(this);
    }

    @Override
    public void onGameComment(CommentItemBean bean) {
        // Only a non-null comment for this fragment's game triggers a reload; any other comment
        // event is ignored.
        if (bean != null) {
            if (mGameDetailBean != null) {
                if (bean.getComment().gameId == mGameDetailBean.getGame().id) {
                    mBottomView.setVisibility(View.GONE);
                    mIPresenterImp.reloadData();
                }
            }
        }
    }

    @Override
    public void onRequestFinish(RequestResult<ArrayDataBean<CommentItemBean>> cResult) {
        super.onRequestFinish(cResult);
        mBottomView.setVisibility(View.VISIBLE);
        if (mOnGameDetailCommentListener != null) {
            // Sends the server's total count, not the number of loaded items, and reads
            // cResult.data without a null check.
            mOnGameDetailCommentListener.onCommentCount(cResult.data.totalCount);
        }
    }

    @Override
    public void onRequestSuccess(RequestResult<ArrayDataBean<CommentItemBean>> cResult, boolean isRefresh) {
        super.onRequestSuccess(cResult, isRefresh);

        TextView commentTimes = mHeaderView.findViewById(R.id.fragment_game_detail_comment_header_count);
        // Shown in parentheses; for example, a total of 12 displays "(12)".
        commentTimes.setText(String.format("(%s)", cResult.data.totalCount));
        // A total of zero shows the header's no-comment text; any other total hides it.
        if (cResult.data.totalCount == 0) {
            mCommentNoneTv.setVisibility(View.VISIBLE);
        } else {
            mCommentNoneTv.setVisibility(View.GONE);
        }
    }

    /**
     * Optional; while it is null, comment counts are not forwarded.
     */
    public OnGameDetailCommentListener mOnGameDetailCommentListener = null;

    public void setOnGameDetailCommentListener(OnGameDetailCommentListener onGameDetailCommentListener) {
        mOnGameDetailCommentListener = onGameDetailCommentListener;
    }

}
