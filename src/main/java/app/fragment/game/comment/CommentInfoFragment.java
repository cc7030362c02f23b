/*
 * Comment detail screen: the chosen comment sits in a header above a list of its replies, and a
 * CommentReplyFragment child is added for writing replies. onViewCreatedSetup builds the header, a
 * standalone holder for the comment and the reply fragment. bindComment later fills the header and
 * registers for comment update events, and requestPage shows the reply count. Tapping the header,
 * a reply row or the reply button stores the selected comment and calls showReplyFragment, which
 * aims the reply fragment at it. The presenter's flag setting hides the reply count and parts of
 * the header.
 */
package app.fragment.game.comment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.android.adapter.game.CommentReplyItemOfficialHolder;
import com.dalbera.android.adapter.game.GameDetailCommentItemHolder;

import app.bean.ResultBean;
import app.game.callback.comment.CommentCallback;
import app.event.EventManager;
import app.fragment2.BaseListFragment;
import app.game.comment2.GameCommentList;
import app.launcher.ActivityLauncher;
import app.model.notice.FragmentTab;
import app.recycler.ItemViewHolder;
import app.ui.item.CommentDetailBinding;
import app.ui.item.CommentHeaderBinding;

import net.playmods.R;

public class CommentInfoFragment extends BaseListFragment<GameCommentList, CommentItemBean, CommentDetailBinding> implements CommentCallback {
    /**
     * Created in the constructor and inflated in onViewCreatedSetup. bindComment, updateEmptyState
     * and requestPage all use its views.
     */
    public CommentHeaderBinding headerBinding;
    public CommentItemBean selectedComment;
    public CommentReplyFragment replyFragment;
    public GameDetailCommentItemHolder commentHolder;
    /**
     * Id of the bound comment. onCommentUpdated compares incoming event ids against it, and it
     * stays 0 until bindComment runs.
     */
    public int commentId;

    public CommentInfoFragment() {
        this.headerBinding = new CommentHeaderBinding();
    }

    @Override
    public boolean canScrollBack() {
        // Back is handled first by the reply fragment when it can take it, and otherwise by the
        // base list.
        return (this.replyFragment != null && this.replyFragment.canScrollBack()) || super.canScrollBack();
    }

    public static void launch(Context context, String id, boolean isFlag, boolean isGame) {
        Intent intent = new Intent();
        intent.putExtra("_id", String.valueOf(id));
        intent.putExtra("flag", isFlag);
        intent.putExtra("is_game", isGame);
        ActivityLauncher.startFragment(context, CommentInfoFragment.class, ActivityLauncher.getString(R.string.playmods_text_title_comment_detail), intent);
    }

    @Override
    public void bindComment(CommentItemBean bean, boolean update) {
        // A null bean leaves the header untouched. Otherwise the reply fragment is given the
        // comment before selectedComment and commentId are set, and the header holder is rebound
        // with a new click listener. Passing update as true also shows the content.
        if (bean != null) {
            if (((GameCommentList)this.presenter).isFlag()) {
                this.commentHolder.mReplyCountTv.setVisibility(View.GONE);
            }

            if (this.replyFragment != null) {
                this.replyFragment.setSelectedComment(bean);
            }

            this.selectedComment = bean;
            CommentBean comment = bean.getComment();
            this.commentId = comment.id;
            // Registration happens on every bind, and onDestroy removes the listener again.
            EventManager.getInstance().addListener(this);
            this.commentHolder.bindData(bean, 0);
            this.commentHolder.itemView.setOnClickListener( new CommentItemClickListener(this, bean));
            if (update) {
                this.showContent();
            }

        }
    }

    @Override
    public void onCommentUpdated(int id, CommentItemBean oldValue, CommentItemBean newValue) {
        // Only events for the shown comment trigger a reload: with commentId 7, an update for id 8
        // is ignored.
        if (this.commentId == id) {
            ((GameCommentList) this.presenter).refresh2();
        }
    }

    @Override
    public void updateEmptyState() {
        super.updateEmptyState();
        // The header carries the empty view. Zero replies show it, and one or more hide it.
        if (this.dataList.isEmpty()) {
            this.headerBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.headerBinding.emptyView.setVisibility(View.GONE);
        }

    }

    public void showReplyFragment() {
        // Nothing happens until the reply fragment has been added. Once it has, it is aimed at
        // selectedComment and shown.
        if (this.replyFragment != null && this.replyFragment.isAdded()) {
            this.replyFragment.setReplyTarget(this.selectedComment);
            this.showChildFragment(this.getFragmentManager(), this.replyFragment);
        }

    }

    @Override
    public void onItemClick(View v, int position, CommentItemBean bean) {
        super.onItemClick(v, position, bean);
        this.selectedComment = bean;
        this.showReplyFragment();
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<CommentItemBean>> resultBean, boolean isRefresh) {
        super.requestPage(resultBean, isRefresh);
        this.showContent();
        // Uses the total count from the page result, so 12 is shown as "(12)". In flag mode the
        // count stays hidden.
        this.headerBinding.replyCount.setText(String.format("(%s)", resultBean.data.totalCount));
        if (!((GameCommentList)this.presenter).isFlag()) {
            this.headerBinding.replyCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are forwarded unchanged to the reply fragment.
        if (this.replyFragment != null) {
            this.replyFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().removeListener(this);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // Types below 30 use the regular holder and types from 30 up use the official one.
        if (viewType >= 30) {
            return new CommentReplyItemOfficialHolder(view, this.adapter);
        }
        GameDetailCommentItemHolder holder = new GameDetailCommentItemHolder(view, this.adapter);
        // Regular holders are put in reply mode and told whether the comments belong to a game.
        holder.setReply();
        return holder.setGame(((GameCommentList)this.presenter).isGame());
    }

    @Override
    public void onViewCreatedSetup(View rootView, LayoutInflater inflater) {
        super.onViewCreatedSetup(rootView, inflater);
        this.headerBinding.inflate(inflater);
        // The header comment gets its own holder with no adapter, and bindComment binds it instead
        // of the list.
        this.commentHolder = new GameDetailCommentItemHolder(this.headerBinding.commentLayout, null);
        this.commentHolder.setActivity(this.activity);
        this.headerBinding.commentLayout.findViewById(R.id.layout_comment_item_divider).setVisibility(View.GONE);
        this.recyclerView.addHeaderView(this.headerBinding.root);
        if (((GameCommentList)this.presenter).isFlag()) {
            this.headerBinding.replyHeader.setVisibility(View.GONE);
            this.headerBinding.replyDivider.setVisibility(View.GONE);
            this.headerBinding.replyLabel.setVisibility(View.GONE);
            this.headerBinding.replyCount.setVisibility(View.GONE);
            this.headerBinding.emptyView.setVisibility(View.GONE);
        }

        // Both views start hidden. requestPage shows the count when flag is off, and
        // updateEmptyState sets the empty view.
        this.headerBinding.replyCount.setVisibility(View.GONE);
        this.headerBinding.emptyView.setVisibility(View.GONE);
        this.replyFragment = new CommentReplyFragment();
        // The reply fragment receives this fragment's own argument bundle.
        this.replyFragment.setArguments(this.getArguments());
        this.replyFragment.prepare();
        this.addChildFragment(this.getFragmentManager(), new FragmentTab(android.R.id.content, this.replyFragment, true));

        ((CommentDetailBinding)this.binding).replyButton.setOnClickListener(new ReplyClickListener(this));
    }

    @Override
    public int getItemViewTypeAt(int pos) {
        // Each reply's comment supplies the view type, which picks both the holder and the layout
        // using the same threshold of 30.
        return this.dataList.get(pos).getComment().getViewType();
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return viewType < 30 ? R.layout.layout_comment_item : R.layout.fragment_comment_item_official;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public String getPageName() {
        return "CommentInfoFragment";
    }

    /**
     * Static setter used by CommentItemClickListener; it returns the bean it stores.
     */
    public static CommentItemBean setSelectedComment(CommentInfoFragment fragment, CommentItemBean bean) {
        fragment.selectedComment = bean;
        return bean;
    }
}
