/*
 * Pages through face groups and toggles a face panel that shares space with the soft keyboard.
 * addFragments builds one FaceItemFragment per group from FaceDataManager and sizes the indicator,
 * and face clicks from those pages are passed on to the outer listener. mShowFace, mShowKeyBoard
 * and keyboard_height are shared by the keyboard listener and the face button. startAnimator
 * resizes mFaceLinear between 0 and the last keyboard height, so the panel takes the keyboard's
 * place when one replaces the other.
 */
package com.dalbera.android.fragment.reply;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;
import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.android.widget.custom.CircleFlowIndicator;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.fragment.ViewPagerFragment;

import common.core.app.listener.reply.FaceItemSelectListener;
import common.core.app.listener.reply.PictureSelectListener;
import core.common.lib.utils.KeyboardUtil;
import common.core.app.manager.face.FaceDataManager;
import app.bean.ResultBean;
import common.core.base.presenter.FacePresenter;


import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class FacePagerFragment extends ViewPagerFragment<FacePresenter> implements FaceItemSelectListener {

    @FindView(R.id.fragment_face_linear_layout)
    public LinearLayout mFaceLinear = null;

    @FindView(R.id.fragment_face_layout_indicator)
    public CircleFlowIndicator mIndicator = null;

    public boolean mShowFace = false;

    public boolean mShowKeyBoard = false;

    public FaceItemSelectListener mOnFaceItemClickListener = null;

    public PictureSelectListener mOnPictureSelectClickListener = null;

    public int mHeight = 0;

    public Object mObject = null;

    public boolean mScoreEnable = true;



    public void setScoreEnable(boolean enable) {
        mScoreEnable = enable;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_face_layout;
    }

    @Override
    public String getName() {
        return "FacePagerFragment";
    }

    @Override
    public void addFragments() {
        List<ResultBean<ArrayDataBean<FaceItemBean>>> datas = FaceDataManager.getInstance().getFaceList();
        // Each group is handed to its page under the "data" key, and the indicator count equals
        // the page count. An empty list gives no pages and a count of 0.
        for (int i = 0; i < datas.size(); i++) {
            ResultBean<ArrayDataBean<FaceItemBean>> data = datas.get(i);
            FaceItemFragment fragment = new FaceItemFragment();
            fragment.setOnFaceItemClickListener(this);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            fragment.setArguments(bundle);
            mIPresenterImp.addFragment(fragment);
        }
        mIndicator.setCount(datas.size());
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // 修改背景
        mViewPager.setBackgroundResource(R.color.color_common_white);


        KeyboardUtil.addKeyboardListener(mContext, new KeyboardUtil.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                // When the keyboard opens, its height is recorded and the panel grows from 0 to
                // that height, unless faces were showing. In that case the panel already has the
                // height, so only the face flag is cleared. A 700 px keyboard gives an animation
                // from 0 to 700.
                if (visible && !mShowKeyBoard) {
                    keyboard_height = height;
                    mShowKeyBoard = true;
                    if (!mShowFace) {
                        startAnimator(ValueAnimator.ofInt(0, keyboard_height));
                    } else {
                        mShowFace = false;
                    }
                }
                // When the keyboard closes, the panel shrinks to 0 unless faces are showing. That
                // happens when the face button hid the keyboard, so the panel stays open for the
                // faces.
                if (!visible && mShowKeyBoard) {
                    mShowKeyBoard = false;
                    if (!mShowFace) {
                        startAnimator(ValueAnimator.ofInt(keyboard_height, 0));
                    }
                }
            }
        });

    }


    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Keeps the indicator on the page now shown.
        mIndicator.setSelection(position);
    }

    @ViewClick(R.id.fragment_face_layout_face_image)
    public void onFaceClick() {
        // If the keyboard is up, faces are marked shown and the keyboard is hidden, leaving the
        // height to the keyboard listener, which keeps the panel open. If nothing is up, the panel
        // opens to keyboard_height, which is 0 until a keyboard has been seen. If faces are up,
        // the panel closes.
        if (!mShowFace && mShowKeyBoard) {
            mShowFace = true;
            KeyboardUtil.getInstance().hide(mContext);
        } else if (!mShowFace && !mShowKeyBoard) {
            mShowFace = true;
            startAnimator(ValueAnimator.ofInt(0, keyboard_height));

        } else if (mShowFace) {
            // 显示表情时，点击关闭表情
            mShowFace = false;
            startAnimator(ValueAnimator.ofInt(keyboard_height, 0));
        }

    }

    public int keyboard_height = 0;

    public boolean ShowFaceLayout() {
        return mShowFace;
    }

    @Override
    public void onFaceItemClick(FaceItemBean bean) {
        // Forwards a click from any page, and drops it when no outer listener is set.
        if (mOnFaceItemClickListener != null) {
            mOnFaceItemClickListener.onFaceItemClick(bean);
        }
    }

    @ViewClick(R.id.fragment_face_layout_picture_image)
    public void onImageClick() {
        if (mOnPictureSelectClickListener != null) {
            mOnPictureSelectClickListener.onPictureSelectClick();
        }
    }

    private void startAnimator(ValueAnimator animator) {
        // Every call adds a fresh update listener to a new animator, and each frame writes the
        // animated value as the panel height. The cast requires mFaceLinear to sit inside a
        // LinearLayout.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFaceLinear.getLayoutParams();
                params.height = height;
                mFaceLinear.setLayoutParams(params);
            }
        });
        // Each open or close lasts 120 ms.
        animator.setDuration(120);
        animator.start();
    }

    public void setOnFaceItemClickListener(FaceItemSelectListener listener) {
        mOnFaceItemClickListener = listener;
    }


    public void setOnPictureSelectClickListener(PictureSelectListener listener) {
        mOnPictureSelectClickListener = listener;
    }

    public void startAnimation(boolean visible) {
    }

    public void setObject(Object o) {
        mObject = o;
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

}
