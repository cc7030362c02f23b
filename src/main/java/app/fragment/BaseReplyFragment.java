package app.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.crypto.EventTracker;
import core.common.lib.utils.KeyboardUtil;
import app.fragment.game.comment.BaseCommentFragment;
import app.game.callback.comment.CommentReplyCallback;
import app.paging.BasePresenter;
import app.ui.item.CommentReplyBinding;

import java.util.List;

import net.playmods.R;

/**
 * Reply panel: an input with the picture and face pickers, a cancel and a send button. The page
 * adds it hidden over its content and shows it to reply; cancel, back and a sent reply (the
 * presenter's refresh()) hide it again, keeping a cancelled text for the next time.
 */
public abstract class BaseReplyFragment<Presenter extends BasePresenter>
        extends BaseCommentFragment<Presenter, CommentReplyBinding>
        implements CommentReplyCallback {

    /**
     * Sends the reply; called with a non-empty text once the user is logged in.
     *
     * @param list paths of the chosen pictures
     */
    public abstract void submitReply(String text, List<String> list) throws NoSuchMethodException;

    @Override
    public int getToolbarLayoutId() {
        return 0;
    }

    @Override
    public int getFaceFrameId() {
        return R.id.fragment_comment_reply_layout_face_frame;
    }

    @Override
    public int getPictureId() {
        return R.id.fragment_comment_reply_layout_picture;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        commentInput = binding.input;
        // Taps on the panel's background stay here instead of reaching the page below.
        view.setClickable(true);
        binding.cancelButton.setText(R.string.playmods_dlg_cancel);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReply();
            }
        });
        binding.sendButton.setText(R.string.playmods_text_reply);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
    }

    /**
     * Hides the keyboard and the panel; the typed text stays.
     */
    public void cancelReply() {
        KeyboardUtil.getInstance().hide(binding.input);
        hideFragmentIn(getParentFragmentManager(), this);
    }

    /**
     * Asks for a login first; an empty text only shows the length notice.
     */
    public void sendReply() {
        if (!LibApplication.instance.isLogin()) {
            LibApplication.instance.checkLogin(activity);
            return;
        }
        String content = binding.input.getTextOrDefault("");
        if (TextUtils.isEmpty(content)) {
            EventTracker.getInstance().showToast(LibApplication.instance.getResources().getString(R.string.playmods_toast_comment_reply_length));
            return;
        }
        KeyboardUtil.getInstance().hide(binding.input);
        try {
            submitReply(content, faceHelper.getSelectedFaces());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply was sent: clears the input for the next one and hides the panel.
     */
    @Override
    public void refresh() {
        binding.input.getText().clear();
        cancelReply();
    }

    /**
     * A shown panel takes the back press and hides itself.
     */
    @Override
    public boolean canScrollBack() {
        if (isAdded() && !isHidden()) {
            cancelReply();
            return true;
        }
        return super.canScrollBack();
    }

    /**
     * When shown again the input takes the focus and the keyboard opens.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null && binding.input != null) {
            postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.input.setFocusable(true);
                    binding.input.setFocusableInTouchMode(true);
                    binding.input.requestFocus();
                    KeyboardUtil.getInstance().show(binding.input);
                }
            }, 300);
        }
    }
}
