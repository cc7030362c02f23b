/*
 * Base for composer screens that pair a text input with an emoji panel and a picture picker.
 * Subclasses give the frame ids for the two child fragments and must assign mInputEt. initView
 * registers a keyboard watcher, makes this fragment the listener of both children, and adds them
 * to their frames. Emoji taps insert text into the input, and activity results go on to the
 * picture fragment.
 */
package com.dalbera.android.fragment.game.comment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.android.fragment.reply.FacePagerFragment;
import com.dalbera.android.fragment.reply.ReplyPictureFragment;
import com.dalbera.android.widget.input.CommentInputView;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.module.app.contract.game.comment.ReplyView;
import core.common.lib.utils.KeyboardUtil;
import app.model.notice.FragmentTab;
import app.paging.BasePresenter;

import ui.view.binding.LayoutBinding;

public abstract class ReplyFragment<Presenter extends BasePresenter, VB extends LayoutBinding>
        extends TitleNewFragment<Presenter, VB> implements ReplyView {

    /**
     * Both child fragments are created with this fragment and placed into their frames in
     * initView.
     */
    public FacePagerFragment mFacePagerFragment = new FacePagerFragment();
    public ReplyPictureFragment mPictureFragment = new ReplyPictureFragment();
    /**
     * Stays null until the subclass assigns it; onFaceItemClick and onPause use it.
     */
    public CommentInputView mInputEt = null;

    // 抽象方法
    public abstract int getPictureFrameId();

    public abstract int getFaceFrameId();

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Keyboard events reach this fragment through a KeyboardUtil watcher for its page,
        // registered with the shared KeyboardUtil.
        KeyboardUtil keyboardUtil = new KeyboardUtil(mContext);
        keyboardUtil.setListener(this);
        KeyboardUtil.getInstance().register(mContext, keyboardUtil);
        // Each child is lazy-loaded and wired to this fragment before addFragment places it.
        mPictureFragment.lazyLoad();
        mPictureFragment.setOnPictureSelectClickAfterListener(this);

        mFacePagerFragment.lazyLoad();
        mFacePagerFragment.setObject(this);
        mFacePagerFragment.setOnFaceItemClickListener(this);
        mFacePagerFragment.setOnPictureSelectClickListener(this);
        FragmentTab pictureEvent = new FragmentTab(getPictureFrameId(),
                mPictureFragment);
        FragmentTab faceEvent = new FragmentTab(getFaceFrameId(), mFacePagerFragment);
        // The frame ids come from the subclass, so each layout decides where the picture strip and
        // emoji pager sit.
        addFragment(pictureEvent, faceEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets picture choices made in another activity reach the picture fragment.
        mPictureFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        return mFacePagerFragment.ShowFaceLayout();
    }

    @Override
    public void onFaceItemClick(FaceItemBean face) {
        // The chosen face's name is inserted into the input as emoji text.
        mInputEt.setEmoJiText(face.name);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the fragment pauses, so it does not stay open over
        // another screen.
        KeyboardUtil.getInstance().hide(mInputEt);
    }

    @Override
    public void onPictureSelectClick() {
        mPictureFragment.gotoPictureSelectActivity();
    }

    @Override
    public void onPictureSelectClickAfter() {
        // After a picture-select action, the keyboard closes and the face panel handles its
        // layout.
        KeyboardUtil.getInstance().hide(mContext);
        mFacePagerFragment.ShowFaceLayout();
    }

}
