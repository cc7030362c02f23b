/*
 * Finds the comment block, the reply title parts and the empty-replies notice under the header
 * root. getView returns that root, and bind(View) forwards to the three-argument bind.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_comment_info_header: the comment (commentLayout, a layout_comment_item), the replies
 * title with its count and divider, and the notice shown without replies.
 */
public final class CommentHeaderBinding extends FragmentBinding {
    public View root;
    public View commentLayout;
    public View replyDivider;
    public View replyHeader;
    public TextView replyLabel;
    public TextView replyCount;
    public TextView emptyView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public CommentHeaderBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // Only the root view of the comment item is kept here; its children are not bound by this
        // class.
        this.commentLayout = view.findViewById(R.id.fragment_comment_info_header_comment);
        this.replyDivider = view.findViewById(R.id.fragment_comment_info_header_divider);
        this.replyHeader = view.findViewById(R.id.fragment_comment_info_header_reply_header);
        // The explicit casts require each of these ids to hold a TextView. Any other view type
        // throws ClassCastException during bind.
        this.replyLabel = (TextView) view.findViewById(R.id.fragment_comment_info_header_reply_label);
        this.replyCount = (TextView) view.findViewById(R.id.fragment_comment_info_header_reply_count);
        this.emptyView = (TextView) view.findViewById(R.id.fragment_comment_info_header_empty);
        return this;
    }

    @Override
    public CommentHeaderBinding bind(View view) {
        // Uses the same view for both arguments, so bind never depends on a separate root being
        // set.
        return bind(view, view, getViewType());
    }

    @Override
    public CommentHeaderBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_comment_info_header, null, false), null, 0);
    }
}
