/*
 * Renders one page of face images. initView finds the container, and setFaceItemList adds one
 * clickable ImageView per face bean. Each click reaches whatever FaceItemSelectListener was set
 * through setOnFaceItemClickListener.
 */
package com.dalbera.android.fragment.reply;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import net.playmods.R;
import com.dalbera.android.bean.settings.FaceItemBean;
import com.dalbera.android.widget.custom.CustomFaceItemLayout;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.fragment.TitleFragment;

import common.core.app.listener.reply.FaceItemSelectListener;
import common.core.app.contract.reply.FaceItemView;
import common.core.app.presenter.reply.FaceItemPresenter;
import app.bean.ResultBean;
import core.common.lib.util.ImageLoadHelper;

public class FaceItemFragment extends TitleFragment<FaceItemPresenter> implements FaceItemView {

    public CustomFaceItemLayout mFaceItemLayout = null;

    public FaceItemSelectListener mListener = null;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_face_item_layout;
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // setFaceItemList adds views into this layout, so it must run after initView has set it.
        mFaceItemLayout = (CustomFaceItemLayout) view.findViewById(R.id.fragment_face_item_layout);
    }

    @Override
    public String getName() {
        return "FaceItemFragment";
    }

    @Override
    public void setFaceItemList(ResultBean<ArrayDataBean<FaceItemBean>> dataHttpResponse) {
        // Images are appended without clearing the layout, so each call adds a full set of images
        // for the list it receives.
        for (FaceItemBean bean : dataHttpResponse.data.list) {
            ImageView imageView = (ImageView) ImageLoadHelper.inflate(mContext, R.layout.layout_item_face);
            imageView.setImageDrawable(bean.getFaceDrawable());
            // The listener keeps a reference to this fragment and reads mListener at click time,
            // so a listener set after the images exist still receives the clicks.
            imageView.setOnClickListener(new FaceItemClickListener(this, bean));
            mFaceItemLayout.addView(imageView);
        }
    }

    public void setOnFaceItemClickListener(FaceItemSelectListener listener) {
        mListener = listener;
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }
}
