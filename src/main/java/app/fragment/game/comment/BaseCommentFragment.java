/*
 * Shared base for comment-entry pages. It wires a face/picture helper and a text-input helper into
 * the fragment as two tabs, and routes their callbacks to the comment input view. Subclasses must
 * assign commentInput and supply both container ids. onFaceSelected and onPause use commentInput
 * directly, so it has to be set before a face is picked or the page pauses. Activity results go to
 * the face helper after the base handling.
 */
package app.fragment.game.comment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.android.widget.input.CommentInputView;

import app.model.notice.FragmentTab;
import app.fragment2.binding.BaseBindingFragment;
import app.paging.BasePresenter;
import core.common.lib.utils.KeyboardUtil;
import app.core.client.contract.game.comment.FaceCallback;
import app.core.client.fragment.input.FaceHelper;
import app.core.client.fragment.input.InputHelper;

import app.ui.item.FragmentBinding;

public abstract class BaseCommentFragment<Presenter extends BasePresenter, VB extends FragmentBinding>
        extends BaseBindingFragment<Presenter, VB>
        implements FaceCallback {

    public InputHelper inputHelper = new InputHelper();
    public FaceHelper faceHelper = new FaceHelper();

    /**
     * Null until a subclass assigns it during its own view setup; nothing here checks it for null.
     */
    public CommentInputView commentInput = null;

    @Override
    public void onFaceSelected(FaceItemBean content) {
        // The chosen face's name is inserted as emoji text into the current input.
        commentInput.setEmoJiText(content.name);
    }

    @Override
    public void hideInput() {
        KeyboardUtil.getInstance().hide(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face helper sees every result after super, so it can pick up the images it asked for
        // in onPictureRequested.
        faceHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.getInstance().hide(commentInput);
    }

    @Override
    public void onPictureRequested() {
        faceHelper.requestPicture();
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        // Both helpers are initialised and attached before addTabs, so each tab is registered with
        // a helper already bound to this fragment.
        super.onViewCreatedSetup(view, inflater);
        faceHelper.init();
        faceHelper.attachFragment(this);
        inputHelper.init();
        inputHelper.attachFragment(this);
        inputHelper.attachView(this);
        // Each tab pairs a subclass-supplied container id with one helper: the picture id with
        // faceHelper and the face frame id with inputHelper.
        addTabs(
                new FragmentTab(getPictureId(), faceHelper),
                new FragmentTab(getFaceFrameId(), inputHelper));
    }

    public abstract int getFaceFrameId();

    public abstract int getPictureId();
}
