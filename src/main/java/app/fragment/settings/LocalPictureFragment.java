/*
 * Photo picker grid that delegates selection state to the LocalPhotoPickerFragment presenter.
 * Position 0 is always the camera cell (viewType 0); every later position is a photo. In single
 * mode, picking a photo or receiving a taken one reports the selection at once through
 * refreshSelection. In multi mode, taps toggle paths up to the presenter's maximum, and the
 * confirm menu item does the reporting. After each multi-mode change the toolbar title is
 * refreshed from getToolbarTitle.
 */
package app.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.crypto.Dimens;
import app.crypto.EventTracker;
import app.fragment2.BaseListFragment;
import app.localphoto.LocalPhotoHolder;
import app.localphoto.LocalPhotoSelectHolder;
import app.recycler.ItemViewHolder;
import app.tools.LocalPhotoPickerFragment;
import app.ui.item.ListFragmentLayout;
import app.view.LocalPhotoPickerView;

import net.playmods.R;

public class LocalPictureFragment extends BaseListFragment<LocalPhotoPickerFragment, LocalPhotoBean, ListFragmentLayout> implements LocalPhotoPickerView {
    @Override
    public int getMenuId() {
        // Single mode shows no menu, because a single pick reports at once. Multi mode shows the
        // confirm menu.
        return presenter.isSingleMode() ? 0 : R.menu.menu_sure;
    }

    @Override
    public void onItemAction(View view, int position, LocalPhotoBean localPhotoBean) {
        super.onItemAction(view, position, localPhotoBean);
        if (presenter.isSingleMode()) {
            // Single mode: the camera cell takes a photo, and any other cell adds its path and
            // reports the selection immediately.
            if (position == 0) {
                presenter.takePhoto();
            } else {
                presenter.getSelectedPaths().add(localPhotoBean.filePath);
                refreshSelection();
            }
        } else if (position != 0) {
            if (presenter.isSelected(localPhotoBean.filePath)) {
                // Deselecting is always allowed, even when full. Only the changed row is redrawn.
                presenter.removeSelected(localPhotoBean.filePath);
                adapter.notifyItemChanged(position);
            } else if (presenter.isFull()) {
                EventTracker.getInstance().showToast(this.activity.getResources().getString(R.string.playmods_toast_photo_num_not_more_than_three, String.valueOf(presenter.getMaxCount())));
                // Returns before the title refresh, since the selection did not change.
                return;
            } else {
                presenter.addSelected(localPhotoBean.filePath);
                adapter.notifyItemChanged(position);
            }
            setToolbarTitle(getToolbarTitle());
        } else if (presenter.isFull()) {
            EventTracker.getInstance().showToast(this.activity.getResources().getString(R.string.playmods_toast_photo_num_not_more_than_three, String.valueOf(presenter.getMaxCount())));
        } else {
            presenter.takePhoto();
            setToolbarTitle(getToolbarTitle());
        }
    }

    /**
     * Passes the presenter's own selected paths back to its onSelected.
     */
    public void refreshSelection() {
        ((LocalPhotoPickerFragment) this.presenter).onSelected(((LocalPhotoPickerFragment) this.presenter).getSelectedPaths());
    }

    public void setToolbarTitle(CharSequence charSequence) {
        this.toolbar.setTitle(charSequence);
    }

    @Override
    public int getBodyLayoutResId() {
        return 3;
    }

    @Override
    public String getPageName() {
        return "LocalPictureFragment";
    }

    @Override
    public void onViewInflated(View view, LayoutInflater layoutInflater) {
        super.onViewInflated(view, layoutInflater);
        // Equal padding on all sides plus 5-pixel dividers with no drawables spaces the grid cells
        // evenly.
        int spacing = Dimens.spacing;
        this.recyclerView.setPadding(spacing, spacing, spacing, spacing);
        this.recyclerView.setHorizontalDrawable(null);
        this.recyclerView.setVerticalDrawable(null);
        this.recyclerView.setDividerHeight(5.0f);
        this.recyclerView.setDividerWidth(5.0f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item, which is only the confirm one, reports the selection and is consumed.
        refreshSelection();
        return true;
    }

    @Override
    public void onPhotoAdded(LocalPhotoBean localPhotoBean) {
        // The new photo is selected first, so both modes treat it as chosen.
        presenter.addSelected(localPhotoBean.filePath);
        if (presenter.isSingleMode()) {
            refreshSelection();
            return;
        }
        // Index 1 puts the photo right after the camera cell at index 0, so it appears first among
        // photos.
        dataList.add(1, localPhotoBean);
        adapter.notifyItemInserted(1);
        setToolbarTitle(getToolbarTitle());
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        // Kept in step with createViewHolder: viewType 0 is the camera cell and anything else is a
        // selectable photo.
        return viewType == 0 ? R.layout.fragment_local_picture_camera : R.layout.fragment_local_picture_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        if (viewType == 0) {
            return new LocalPhotoHolder(view, this.adapter);
        }
        // Photo holders receive the presenter's selected paths to mark which photos are chosen.
        return new LocalPhotoSelectHolder(view, this.adapter).setSelectedPaths(((LocalPhotoPickerFragment) this.presenter).getSelectedPaths());
    }
}
