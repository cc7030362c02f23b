package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalbera.android.widget.input.CommentInputView;

import net.playmods.R;

/**
 * Binds fragment_comment_reply_layout, the reply panel of BaseReplyFragment: an input, cancel and
 * send buttons, and the frames of the picture and face pickers, under a FrameLayout top view.
 */
public final class CommentReplyBinding extends FragmentBinding {
    public TextView cancelButton;
    public FrameLayout faceFrame;
    public CommentInputView input;
    public FrameLayout pictureFrame;
    public FrameLayout rootLayout;
    public TextView sendButton;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public CommentReplyBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = (FrameLayout) view;
        this.cancelButton = (TextView) this.rootLayout.findViewById(R.id.fragment_comment_reply_layout_cancel);
        this.sendButton = (TextView) this.rootLayout.findViewById(R.id.fragment_comment_reply_send);
        this.input = (CommentInputView) this.rootLayout.findViewById(R.id.fragment_comment_reply_input);
        this.pictureFrame = (FrameLayout) this.rootLayout.findViewById(R.id.fragment_comment_reply_layout_picture);
        this.faceFrame = (FrameLayout) this.rootLayout.findViewById(R.id.fragment_comment_reply_layout_face_frame);
        return this;
    }

    @Override
    public CommentReplyBinding inflate(LayoutInflater inflater) {
        return (CommentReplyBinding) inflate(inflater, R.layout.fragment_comment_reply_layout);
    }

    @Override
    public CommentReplyBinding inflate(LayoutInflater inflater, int layoutId) {
        return (CommentReplyBinding) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public CommentReplyBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (CommentReplyBinding) inflate(inflater, layoutId, root, true);
    }

    @Override
    public CommentReplyBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (CommentReplyBinding) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }
}
