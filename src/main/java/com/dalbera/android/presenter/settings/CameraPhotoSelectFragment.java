/*
 * Shows the photo at the presenter's photo path in one image view, under a title bar that carries
 * a menu. Choosing a menu item reports RESULT_OK to the host activity and closes it. initView
 * looks up the image view and initData loads into it, so initData depends on initView having run
 * first.
 */
package com.dalbera.android.presenter.settings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import shared.base.app.presenter.settings.CameraPhotoSelectPresenter;
import app.crypto.ImageLoader;

public class CameraPhotoSelectFragment extends TitleFragment<CameraPhotoSelectPresenter>
{

    public ImageView mImageView;

    @Override
    public String getName()
    {
        return "CameraPhotoSelectFragment";
    }

    @Override
    public int getResLayoutId()
    {
        return R.layout.layout_img;
    }

    @Override
    public int getToolMenu()
    {
        return R.menu.menu_sure;
    }

    @Override
    public void initView(View viewGroup, LayoutInflater inflater)
    {
        super.initView(viewGroup, inflater);
        mImageView = (ImageView) findViewById(R.id.layout_img);
    }

    @Override
    public void initData()
    {
        super.initData();
        new ImageLoader.Builder().setContext(mContext)
                .setUrl(mIPresenterImp.getPhotoPath())
                .setImageView(mImageView)
                .build();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        mContext.setResult(Activity.RESULT_OK);
        mContext.finish();
        return true;
    }
}
