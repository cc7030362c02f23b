/*
 * Manages a row of picture slots for a reply. mPicturePathList holds the chosen paths in slot
 * order, and checkPictureSelect redraws every slot from it. PictureClickListener drives the
 * changes, either removing a path or opening the picker through gotoPictureSelectActivity. The
 * picker's result replaces the whole list, and the slots are redrawn.
 */
package com.dalbera.android.fragment.reply;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import common.core.app.listener.reply.PictureSelectAfterListener;
import common.core.app.manager.picture.PictureSelector;
import common.core.base.aidl.PictureCallbacks;
import app.paging.BasePresenter;
import app.crypto.HandlerUtils;
import app.crypto.ImageLoader;

import bindings.app.layout.ReplyPictureBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @功能:回复贴图
 */

public class ReplyPictureFragment extends TitleNewFragment<BasePresenter, ReplyPictureBinding> {

    /**
     * Entry i is shown in child i of the picture layout. The list is shared with
     * PictureClickListener, which removes entries in place.
     */
    public ArrayList<String> mPicturePathList = new ArrayList<String>();

    public PictureSelectAfterListener mOnPictureSelectClickAfterListener = null;

    @Override
    public String getName() {
        return "ReplyPictureFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }


    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // 设置左右padding
        int margin = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        // Only the left and right padding are replaced, while top and bottom keep their layout
        // values.
        mViewBinding.pictureLayout.setPadding(margin, mViewBinding.pictureLayout.getPaddingTop(), margin, mViewBinding.pictureLayout.getPaddingBottom());
        // 添加事件
        for (int i = 0; i < mViewBinding.pictureLayout.getChildCount(); i++) {
            // Each child gets its own index, which is matched later against the path count.
            View child = mViewBinding.pictureLayout.getChildAt(i);
            child.setOnClickListener(new PictureClickListener(this, i));
        }

        // Draws the starting state: with an empty list, slot 0 is the add slot and the others are
        // hidden.
        checkPictureSelect();
    }

    public ArrayList<String> getPicturePathList() {
        // Returns the live list itself, not a copy, so callers see later changes and their own
        // changes affect the slots.
        return mPicturePathList;
    }

    final void checkPictureSelect() {
        // start is both the number of filled slots and the add slot index. With 3 slots and 1
        // path, slot 0 shows the image, slot 1 shows the add icon, and slot 2 is hidden and
        // unclickable. With 3 or more paths every slot shows a picture and no add slot appears.
        int start = Math.min(mViewBinding.pictureLayout.getChildCount(), mPicturePathList.size());
        for (int i = 0; i < start; i++) {
            String path = mPicturePathList.get(i);
            ImageView imageView = (ImageView) mViewBinding.pictureLayout.getChildAt(i);
            imageView.setVisibility(View.VISIBLE);
            imageView.setSelected(true);
            imageView.setClickable(true);
            new ImageLoader.Builder().context(mContext).load(new File(path)).into(imageView).show();
        }
        if (start < mViewBinding.pictureLayout.getChildCount()) {
            ImageView imageView = (ImageView) mViewBinding.pictureLayout.getChildAt(start);
            imageView.setSelected(false);
            imageView.setClickable(true);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_add_picture);
        }
        for (int i = start + 1; i < mViewBinding.pictureLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) mViewBinding.pictureLayout.getChildAt(i);
            imageView.setSelected(false);
            imageView.setImageResource(0);
            imageView.setVisibility(View.INVISIBLE);
            imageView.setClickable(false);
        }
    }

    public void gotoPictureSelectActivity() {

        // The listener is told before the picker opens, which happens 250 ms later through
        // mHandler.
        if (mOnPictureSelectClickAfterListener != null) {
            mOnPictureSelectClickAfterListener.onPictureSelectClickAfter();
        }
        // 延迟250毫秒后再回到主线程处理消息
        HandlerUtils.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                PictureSelector.open(mContext, mPicturePathList, 3, new PictureCallbacks.PictureListener() {
                    @Override
                    public void onPicturesSelected(final List<String> list) throws RemoteException {
                        // The picked list replaces the current one inside a posted runnable, so
                        // the list and the slots change together in one step.
                        ReplyPictureFragment.this.post(new Runnable() {
                            @Override
                            public void run() {
                                // 更新贴图控件
                                mPicturePathList.clear();
                                mPicturePathList.addAll(list);
                                checkPictureSelect();
                            }
                        });
                    }
                });
            }
        }, 250);


    }

    public void setOnPictureSelectClickAfterListener(PictureSelectAfterListener listener) {
        mOnPictureSelectClickAfterListener = listener;
    }
}
