package app.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.comment.CommentItemBean;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import java.util.List;

import app.bean.ResultBean;
import app.crypto.DateUtils;
import app.crypto.EventTracker;
import app.crypto.ImageLoader;
import app.data.config.feedback.FeedbackContent;
import app.game.comment.CommentCancelPraiseRequest;
import app.game.comment.CommentLikeRequest;
import app.game.comment.CommentTranslateRequest;
import app.navigate.DetailNavigator;
import app.net.callback.RequestCallback;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * One comment (or reply) row, layout_comment_item: the user, the stars and score, the text with its
 * translation, up to three pictures (a tap opens the viewer), the device and version, the reply
 * count and the likes (a tap likes or unlikes). A row used as a list of replies hides the stars
 * (list style); the header of a comment page shows everything.
 */
public class CommentItemHolder extends ItemViewHolder<CommentItemBean, CommentItemHolder.CommentItemBinding> {

    public boolean listStyle;
    public boolean isGame = true;
    public boolean needTranslate;
    public boolean headerMode;
    public boolean showDivider = true;
    public boolean replyViewsHidden;
    public View rootView;

    public CommentItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Rows of replies: no stars and no score.
     */
    public CommentItemHolder setListStyle() {
        this.listStyle = true;
        return this;
    }

    /**
     * Comments of games can be liked; other comments hide the likes.
     */
    public CommentItemHolder setIsGame(boolean isGame) {
        this.isGame = isGame;
        return this;
    }

    /**
     * The comment is in another language than the app's: a tap on the translate label shows the
     * translation.
     */
    public CommentItemHolder setNeedTranslate(boolean needTranslate) {
        this.needTranslate = needTranslate;
        return this;
    }

    public CommentItemHolder setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    /**
     * The row is the header of the comment page rather than a list row.
     */
    public CommentItemHolder setHeaderMode(boolean headerMode) {
        this.headerMode = headerMode;
        return this;
    }

    public CommentItemHolder setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    /**
     * Hides the reply count, for comments that cannot be replied to here.
     */
    public void hideReplyViews() {
        replyViewsHidden = true;
        binding.replyCount.setVisibility(View.GONE);
    }

    @Override
    public void bindData(CommentItemBean bean, int position) {
        super.bindData(bean, position);
        CommentBean comment = bean.getComment();
        UserInfoBean user = bean.getCommentUser();

        new ImageLoader.Builder().setContext(context).setUrl(user.headIcon).setImageView(binding.avatar).circle().load();
        binding.nickName.setText(user.nickName);

        boolean showStars = !listStyle && bean.star > 0;
        binding.rating.setVisibility(showStars ? View.VISIBLE : View.GONE);
        binding.score.setVisibility(showStars ? View.VISIBLE : View.GONE);
        if (showStars) {
            // The score is out of 10 and the bar has five stars: 7 shows three and a half.
            binding.rating.setRating(bean.star / 2.0f);
            binding.score.setText(context.getResources().getString(R.string.playmods_text_game_comment_score, formatStar(bean.star)));
        }
        binding.top.setVisibility(comment.topStatus == 999 ? View.VISIBLE : View.GONE);

        bindContent(comment);
        binding.time.setText(DateUtils.formatTime(comment.createTime));
        binding.device.setText(joinDevice(comment));
        binding.replyCount.setText(String.valueOf(comment.replyCount));
        binding.replyCount.setVisibility(replyViewsHidden ? View.GONE : View.VISIBLE);
        bindPraise(comment);
        bindPictures(comment.getPictureViewItemBeanList(), binding.pictures);
        binding.divider.setVisibility(showDivider && !headerMode ? View.VISIBLE : View.GONE);
    }

    public void bindContent(CommentBean comment) {
        boolean translated = comment.showTranslate && !TextUtils.isEmpty(comment.translateContent);
        binding.content.setText(translated ? comment.translateContent : comment.content);
        binding.translate.setVisibility(needTranslate || comment.needTranslate ? View.VISIBLE : View.GONE);
        binding.translate.setText(translated ? R.string.playmods_text_comment_show_original : R.string.playmods_text_comment_translate);
        binding.translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTranslation(comment);
            }
        });
    }

    /**
     * Shows the translation, asking the server for it the first time; a second tap shows the
     * original again.
     */
    public void toggleTranslation(CommentBean comment) {
        if (comment.showTranslate || !TextUtils.isEmpty(comment.translateContent)) {
            comment.showTranslate = !comment.showTranslate;
            bindContent(comment);
            return;
        }
        if (comment.translating) {
            return;
        }
        comment.translating = true;
        new CommentTranslateRequest().setCommentId(String.valueOf(comment.id)).setCallback(new RequestCallback<FeedbackContent>() {
            @Override
            public void onSuccess(ResultBean<FeedbackContent> result) {
                if (result.data != null && !TextUtils.isEmpty(result.data.content)) {
                    comment.translateContent = result.data.content;
                    comment.showTranslate = true;
                    if (item != null && item.getComment() == comment) {
                        bindContent(comment);
                    }
                }
            }

            @Override
            public void onFailure(ResultBean<FeedbackContent> result) {
                EventTracker.getInstance().showToast(result.msg);
            }

            @Override
            public void onFinish(ResultBean<FeedbackContent> result) {
                comment.translating = false;
            }
        }).setContext(context).execute();
    }

    public void bindPraise(CommentBean comment) {
        binding.praise.setVisibility(isGame ? View.VISIBLE : View.GONE);
        if (!isGame) {
            return;
        }
        binding.praise.setText(String.valueOf(comment.praiseCount));
        binding.praise.setSelected(comment.mSelect);
        binding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePraise(comment);
            }
        });
    }

    /**
     * Likes the comment, or takes the like back; the count changes once the server agrees. Only
     * a signed-in user can like.
     */
    public void togglePraise(CommentBean comment) {
        if (!LibApplication.instance.isLogin()) {
            LibApplication.instance.checkLogin(context);
            return;
        }
        final boolean cancel = comment.mSelect;
        CommentLikeRequest<String> request = cancel ? new CommentCancelPraiseRequest() : new CommentLikeRequest<String>();
        request.setCommentId(String.valueOf(comment.id));
        request.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
                comment.mSelect = !cancel;
                comment.praiseCount = Math.max(0, comment.praiseCount + (cancel ? -1 : 1));
                if (item != null && item.getComment() == comment) {
                    bindPraise(comment);
                }
            }

            @Override
            public void onFailure(ResultBean<String> result) {
                EventTracker.getInstance().showToast(result.msg);
            }
        });
        request.setContext(context);
        request.execute();
    }

    /**
     * Fills the picture slots in order; slots without a picture are hidden, and a row without
     * pictures hides the whole strip.
     */
    public void bindPictures(List<PictureViewItemBean> pictures, ViewGroup layout) {
        int count = Math.min(pictures.size(), layout.getChildCount());
        layout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < layout.getChildCount(); i++) {
            ImageView imageView = (ImageView) layout.getChildAt(i);
            if (i >= count) {
                imageView.setVisibility(View.INVISIBLE);
                imageView.setOnClickListener(null);
                continue;
            }
            final PictureViewItemBean picture = pictures.get(i);
            picture.position = i;
            imageView.setVisibility(View.VISIBLE);
            new ImageLoader.Builder().setContext(context).setUrl(picture.icon).setImageView(imageView).applyDefaultOptions().load();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailNavigator.openPictureViewer(v.getContext(), pictures, picture.position, false);
                }
            });
        }
    }

    public static String joinDevice(CommentBean comment) {
        String model = comment.getModelName();
        String version = comment.getVersionName();
        if (TextUtils.isEmpty(model)) {
            return version;
        }
        return TextUtils.isEmpty(version) ? model : model + " · " + version;
    }

    /**
     * 7 shows as "7", 7.5 as "7.5".
     */
    public static String formatStar(float star) {
        return star == (int) star ? String.valueOf((int) star) : String.valueOf(star);
    }

    /**
     * Binds layout_comment_item.
     */
    public static class CommentItemBinding extends FragmentBinding {
        public View root;
        public ImageView avatar;
        public TextView nickName;
        public RatingBar rating;
        public TextView score;
        public View top;
        public TextView content;
        public TextView translate;
        public LinearLayout pictures;
        public TextView time;
        public TextView device;
        public TextView replyCount;
        public TextView praise;
        public View divider;

        @Override
        public View getView() {
            return root;
        }

        @Override
        public CommentItemBinding bind(View view, View root, int viewType) {
            this.root = view != null ? view : root;
            avatar = this.root.findViewById(R.id.layout_comment_item_avatar);
            nickName = this.root.findViewById(R.id.layout_comment_item_name);
            rating = this.root.findViewById(R.id.layout_comment_item_rating);
            score = this.root.findViewById(R.id.layout_comment_item_score);
            top = this.root.findViewById(R.id.layout_comment_item_top);
            content = this.root.findViewById(R.id.layout_comment_item_content);
            translate = this.root.findViewById(R.id.layout_comment_item_translate);
            pictures = this.root.findViewById(R.id.layout_comment_item_pictures);
            time = this.root.findViewById(R.id.layout_comment_item_time);
            device = this.root.findViewById(R.id.layout_comment_item_device);
            replyCount = this.root.findViewById(R.id.layout_comment_item_reply_count);
            praise = this.root.findViewById(R.id.layout_comment_item_praise);
            divider = this.root.findViewById(R.id.layout_comment_item_divider);
            return this;
        }

        @Override
        public CommentItemBinding inflate(LayoutInflater inflater) {
            return bind(inflater.inflate(R.layout.layout_comment_item, null, false), null, 0);
        }
    }
}
