package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalbera.android.widget.input.CommentInputView;

import net.playmods.R;

/**
 * Binds fragment_comment_reply_layout, the reply panel of CommentBaseFragment: an input, cancel and
 * send buttons, and the frames of the picture and face pickers, under a FrameLayout top view.
 */
public final class FragmentCommentReplyBinding extends FragmentBinding {
    public CommentInputView fragmentCommentReplyInput;
    public FrameLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public FragmentCommentReplyBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = (FrameLayout) view;
        this.fragmentCommentReplyInput = (CommentInputView) this.rootLayout.findViewById(R.id.fragment_comment_reply_input);
        return this;
    }

    @Override
    public FragmentCommentReplyBinding inflate(LayoutInflater inflater) {
        return (FragmentCommentReplyBinding) inflate(inflater, R.layout.fragment_comment_reply_layout);
    }
}
