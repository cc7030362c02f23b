/*
 * Holds the views of a comment or reply row. The inherited LayoutBinding flow takes the layout
 * from getLayoutId and calls onBind with its root. onBind fills each field by id, including the
 * picture strip inside the nested PictureInclude. Subclasses such as
 * CommentReplyItemOfficialBinding swap only the layout, so the same onBind runs on theirs.
 */
package ui.view.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalbera.android.widget.text.OfficialReplyTextView;
import com.dalbera.android.widget.text.ReplyContentTextView;

import net.playmods.R;

/**
 * Binding of one comment or reply row (layout_comment_item).
 */
public class GameDetailCommentItemBinding extends LayoutBinding {

    public ImageView avatarIv;
    public TextView nickNameTv;
    public RatingBar ratingBar;
    public TextView scoreTv;
    public View topIv;
    public ReplyContentTextView contentTv;
    public OfficialReplyTextView officialReplyTv;
    /**
     * Created with the binding, so onBind can write into it and readers never find pictureInclude
     * itself null. Only its pictureLayout depends on the layout.
     */
    public PictureInclude pictureInclude = new PictureInclude();
    public TextView replyTimeTv;
    public TextView phoneTypeTv;
    public TextView versionTv;
    public TextView replyCountTv;
    public View marginView;
    public TextView praiseTv;

    /**
     * The row's strip of picture slots.
     */
    public static class PictureInclude {
        public ViewGroup pictureLayout;
    }

    /**
     * CommentReplyItemOfficialBinding overrides only this method. Its layout must therefore carry
     * these layout_comment_item ids, or the matching fields stay null.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_comment_item;
    }

    @Override
    public void onBind(View root) {
        // Each missing id leaves its field null. An id bound to a view of another class throws a
        // ClassCastException on assignment.
        avatarIv = root.findViewById(R.id.layout_comment_item_avatar);
        nickNameTv = root.findViewById(R.id.layout_comment_item_name);
        ratingBar = root.findViewById(R.id.layout_comment_item_rating);
        scoreTv = root.findViewById(R.id.layout_comment_item_score);
        topIv = root.findViewById(R.id.layout_comment_item_top);
        contentTv = root.findViewById(R.id.layout_comment_item_content);
        officialReplyTv = root.findViewById(R.id.layout_comment_item_official);
        pictureInclude.pictureLayout = root.findViewById(R.id.layout_comment_item_pictures);
        replyTimeTv = root.findViewById(R.id.layout_comment_item_time);
        phoneTypeTv = root.findViewById(R.id.layout_comment_item_device);
        versionTv = root.findViewById(R.id.layout_comment_item_version);
        replyCountTv = root.findViewById(R.id.layout_comment_item_reply_count);
        marginView = root.findViewById(R.id.layout_comment_item_margin);
        praiseTv = root.findViewById(R.id.layout_comment_item_praise);
    }
}
