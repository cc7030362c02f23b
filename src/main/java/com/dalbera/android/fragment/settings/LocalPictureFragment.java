/*
 * Drives a three-column photo picker where the first grid cell is a camera tile and the other
 * cells are photos, while the presenter keeps the selection as file paths. Taps and camera results
 * go through the presenter. In single-select mode a chosen photo is confirmed at once. In
 * multi-select mode paths are toggled against a capacity check and confirmed from the toolbar
 * menu, and after each change the cell is refreshed and the title is rebuilt from getTitleText.
 */
package com.dalbera.android.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.settings.LocalCameraHolder;
import com.dalbera.android.adapter.settings.LocalPhotoItemHolder;
import com.dalbera.android.bean.settings.LocalPhotoBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.shared.main.view.settings.LocalPictureView;
import app.shared.main.presenter.settings.LocalPicturePresenter;
import app.crypto.EventTracker;
import app.crypto.ScreenHelper;

import ui.databinding.layout.DetailInfoAdapter;

public class LocalPictureFragment extends RecycleNewFragment<LocalPicturePresenter, LocalPhotoBean, DetailInfoAdapter> implements LocalPictureView {

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public String getName() {
        return "LocalPictureFragment";
    }

    /**
     * View type 0 is the camera tile and every other type gets the photo cell layout;
     * getItemBaseHolder splits the holders the same way.
     */
    @Override
    public int getItemLayoutId(Context context, int viewType) {
        if (viewType == 0) {
            return R.layout.fragment_local_picture_camera;
        } else {
            return R.layout.fragment_local_picture_item;
        }
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        if (viewType == 0) {
            return new LocalCameraHolder(view, mAdapter);
        } else {
            // Photo holders receive the presenter's selected paths so each cell can draw whether
            // its photo is chosen.
            return new LocalPhotoItemHolder(view, mAdapter).setSelectBeanList(mIPresenterImp.getSelectPaths());
        }
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Five dp is converted to pixels for the outer padding; divider drawables are cleared so
        // only the 5.0 gaps separate cells.
        int padding = ScreenHelper.getInstance().dpToPx(5.0f);
        mCustomRecyclerView.setPadding(padding, padding, padding, padding);
        mCustomRecyclerView.setHorizontalDrawable(null);
        mCustomRecyclerView.setVerticalDrawable(null);
        mCustomRecyclerView.setDividerHeight(5.0f);
        mCustomRecyclerView.setDividerWidth(5.0f);
    }

    @Override
    public void onCameraPhotoUpdate(LocalPhotoBean localPhotoBean) {
        // The path is recorded before the branch, so a single-select confirm already includes the
        // new photo.
        mIPresenterImp.addSelectPath(localPhotoBean.filePath);
        if (mIPresenterImp.isSingleSelect()) {
            onSureClick();
        } else {
            // Index 1 puts the new photo right after the camera tile, which stays at position 0.
            mBeans.add(1, localPhotoBean);
            mAdapter.notifyItemRangeInserted(1, 1);
            setTitle(getTitleText());
        }
    }

    @Override
    public int getToolMenu() {
        if (mIPresenterImp.isSingleSelect()) {
            // Single-select mode needs no confirm menu, because choosing a photo confirms
            // immediately.
            return 0;
        }
        return R.menu.menu_sure;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any toolbar item confirms, since menu_sure is the only menu this screen supplies.
        onSureClick();
        return true;
    }

    public void onSureClick() {
        mIPresenterImp.confirmSelect(mIPresenterImp.getSelectPaths());
    }

    public void setTitle(CharSequence title) {
        mToolBar.setTitle(title);
    }

    @Override
    public void onItemClick(View v, int pos, LocalPhotoBean localPhotoBean) {
        super.onItemClick(v, pos, localPhotoBean);
        if (mIPresenterImp.isSingleSelect()) {
            if (pos == 0) {
                mIPresenterImp.openCamera();
            } else {
                // Adds straight to the presenter's path collection with no capacity check, then
                // confirms.
                mIPresenterImp.getSelectPaths().add(localPhotoBean.filePath);
                onSureClick();
            }
            return;
        }
        if (pos == 0) {
            if (mIPresenterImp.isSelectFull()) {
                EventTracker.getInstance().showToast(R.string.playmods_toast_photo_num_not_more_than_three);
            } else {
                mIPresenterImp.openCamera();
            }
        } else {
            // A chosen photo can always be deselected, because the full check only blocks new
            // paths. With the selection full, tapping an unchosen photo shows the toast and
            // returns before the title update.
            if (mIPresenterImp.isSelected(localPhotoBean.filePath)) {
                mIPresenterImp.removeSelectPath(localPhotoBean.filePath);
                mAdapter.notifyItemChanged(pos);
            } else {
                if (mIPresenterImp.isSelectFull()) {
                    EventTracker.getInstance().showToast(R.string.playmods_toast_photo_num_not_more_than_three);
                    return;
                } else {
                    mIPresenterImp.addSelectPath(localPhotoBean.filePath);
                    mAdapter.notifyItemChanged(pos);
                }
            }
        }
        setTitle(getTitleText());
    }
}
