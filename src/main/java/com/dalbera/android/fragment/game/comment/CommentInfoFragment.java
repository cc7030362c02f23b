/*
 * Shows one comment as a header above a paged list of its replies, and keeps a hidden
 * CommentReplyFragment over the page for writing replies. initView builds the header and adds the
 * reply fragment hidden. The presenter then calls setCommentInfo, which fills the header, stores
 * the reply target and subscribes to CommentReplyObserver so that new replies trigger a refresh. A
 * tap on the bottom bar, on a list item or on the header sets mReplyBean and then shows the reply
 * fragment through onBottomViewClick. Back presses and activity results go to the reply fragment
 * first.
 */
package com.dalbera.android.fragment.game.comment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.playmods.R;
import com.dalbera.android.adapter.game.CommentReplyItemHolder;
import com.dalbera.android.adapter.game.CommentReplyItemOfficialHolder;
import com.dalbera.android.adapter.game.GameDetailCommentItemHolder;
import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.comment.PraiseBean;
import com.dalbera.lib.fragment.BaseFragment;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.module.app.contract.game.comment.CommentInfoView;
import core.module.app.manager.comment.reply.CommentReplyObserver;
import core.module.app.presenter.game.comment.CommentInfoPresenter;
import core.module.lib.model.RequestResult;
import app.crypto.ContextUtils;

import generated.view.binding.CommentInfoLayoutBinding;

import ken.android.view.ViewClick;

public class CommentInfoFragment
        extends RecycleNewFragment<CommentInfoPresenter, CommentItemBean, CommentInfoLayoutBinding>
        implements CommentInfoView {

    public CommentReplyFragment mReplyFragment;

    public GameDetailCommentItemHolder mHolder;

    public TextView mReplyCountTv;

    public TextView mCommentNoneTv;

    public CommentItemBean mReplyBean;

    public int mCommentId;

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        // View types below 2 get the normal reply holder and 2 or more the official one;
        // getItemLayoutId must split on the same boundary, or a holder would get the wrong layout.
        if (viewType < 2) {
            return new CommentReplyItemHolder(view, mAdapter).setGame(mIPresenterImp.getGameInfo());
        } else {
            return new CommentReplyItemOfficialHolder(view, mAdapter).setGame(mIPresenterImp.getGameInfo());
        }
    }

    @Override
    public int getItemViewType(int position) {
        CommentItemBean commentItemBean = mBeans.get(position);
        // The view type is read from each row's own comment, so normal and official replies can
        // mix in one list.
        return commentItemBean.getComment().getViewType();
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        View headerView = ContextUtils.inflate(mContext, R.layout.fragment_comment_info_header);
        // The header holder sits outside the list adapter, so it gets a null adapter and takes its
        // context and handler by hand.
        mHolder = new GameDetailCommentItemHolder(headerView, null);
        mHolder.setContext(mContext);
        mHolder.setHandler(mHandler);
        mCustomRecyclerView.addHeaderView(headerView);
        // In reply mode the header keeps only the comment itself; the divider, title, count and
        // empty label are hidden.
        if (mIPresenterImp.isReplyMode()) {
            headerView.findViewById(R.id.fragment_comment_info_header_line).setVisibility(View.GONE);
            headerView.findViewById(R.id.fragment_comment_info_header_title_bg).setVisibility(View.GONE);
            headerView.findViewById(R.id.fragment_comment_info_header_title).setVisibility(View.GONE);
            headerView.findViewById(R.id.fragment_comment_info_header_count).setVisibility(View.GONE);
            headerView.findViewById(R.id.fragment_comment_info_header_none).setVisibility(View.GONE);
        }
        mReplyCountTv = headerView.findViewById(R.id.fragment_comment_info_header_count);
        mCommentNoneTv = headerView.findViewById(R.id.fragment_comment_info_header_none);
        // Both labels start hidden; showNoDataOrHide later decides whether the empty label
        // appears.
        mCommentNoneTv.setVisibility(View.GONE);
        mReplyCountTv.setVisibility(View.GONE);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The reply fragment gets this fragment's arguments and is added over the whole activity
        // content, but hidden, so onBottomViewClick only has to show it.
        mReplyFragment = new CommentReplyFragment();
        mReplyFragment.setArguments(getArguments());
        mReplyFragment.lazyLoad();
        transaction.add(android.R.id.content, mReplyFragment);
        transaction.hide(mReplyFragment);
        BaseFragment.commit(transaction);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mReplyFragment != null)
            mReplyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // An open reply fragment gets the first chance to handle back; only if it declines does
        // the base fragment handle it.
        boolean consume = mReplyFragment != null && mReplyFragment.onBackPressed();
        if (consume) {
            return true;
        }
        return super.onBackPressed();
    }

    @ViewClick(R.id.view_bottom)
    public void onBottomViewClick() {
        if (mReplyFragment != null) {
            // The target is handed over before the fragment is shown; mReplyBean stays null until
            // setCommentInfo or an item click sets it.
            mReplyFragment.setCommentItemBean(mReplyBean);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(mReplyFragment);
            BaseFragment.commit(transaction);
        }
    }

    @Override
    public void onCommentReply(CommentItemBean subComment, CommentItemBean psComment) {
        // Fired for replies to the comment registered in setCommentInfo; the list reloads so that
        // the new reply appears.
        mIPresenterImp.refresh();
    }

    @Override
    public void onRequestSuccess(RequestResult<ArrayDataBean<CommentItemBean>> httpRequest, boolean isOnReload) {
        super.onRequestSuccess(httpRequest, isOnReload);
        hideLoadingLayout();
        ArrayDataBean<CommentItemBean> bean = httpRequest.data;
        // The server's total is shown in brackets, e.g. a totalCount of 12 reads "(12)".
        mReplyCountTv.setText(String.format("(%s)", bean.totalCount));
    }

    @Override
    public void setCommentInfo(CommentItemBean commentItemBean, boolean isNew) {
        if (mIPresenterImp.isReplyMode()) {
            mHolder.setReply();
        }
        if (mReplyFragment != null) {
            // The reply fragment needs the top-level comment before any reply is sent, because
            // setCommentItemBean passes it on to the presenter.
            mReplyFragment.setPostCommentBean(commentItemBean);
        }
        mReplyBean = commentItemBean;
        PraiseBean praiseBean = commentItemBean.getComment();
        mCommentId = praiseBean.id;
        // Registration is keyed by the comment id, so only replies to this comment call
        // onCommentReply.
        CommentReplyObserver.getInstance().register(mContext, praiseBean.id, this);
        mHolder.setEntityData(commentItemBean, 0);
        // A tap on the header makes the main comment itself the reply target.
        mHolder.itemView.setOnClickListener(new ItemClickListener(this, commentItemBean));
        if (isNew) {
            // The loading layout is hidden here only when isNew is true.
            hideLoadingLayout();
        }
    }

    @Override
    public void showNoDataOrHide() {
        super.showNoDataOrHide();
        // The "no replies" label appears only when the list is empty and the fragment is not in
        // reply mode.
        if (mBeans.isEmpty() && !mIPresenterImp.isReplyMode()) {
            mCommentNoneTv.setVisibility(View.VISIBLE);
        } else {
            mCommentNoneTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position, CommentItemBean comment) {
        super.onItemClick(view, position, comment);
        // A tap on a row makes that reply the target, then opens the composer the same way the
        // bottom bar does.
        mReplyBean = comment;
        onBottomViewClick();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (viewType < 2) {
            return R.layout.fragment_comment_item;
        } else {
            return R.layout.fragment_comment_item_official;
        }
    }

    @Override
    public String getName() {
        return "CommentInfoFragment";
    }

    @Override
    public int getLoadingViewId() {
        return 0;
    }
}
