/*
 * Binds one local photo cell: it clears the cell to a placeholder color, loads the file at a third
 * of the screen width, and shows the photo's 1-based place in a shared list of selected file
 * paths. The view's tag holds the file path that was last bound, so a late load result for a
 * recycled cell is dropped. setSelectBeanList must be called before binding, because indexOf is
 * called on that list.
 */
package com.dalbera.android.adapter.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.settings.LocalPhotoBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.drawable.target.CallbackImageTarget;
import app.crypto.ImageLoader;

import app.ui.databinding.LocalPhotoItemBinding;

import java.util.List;

public class LocalPhotoItemHolder extends BaseNewHolder<LocalPhotoBean, LocalPhotoItemBinding> {

    public List<String> mSelectBeanList;

    public LocalPhotoItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public LocalPhotoItemHolder setSelectBeanList(List<String> selectBeanList) {
        mSelectBeanList = selectBeanList;
        return this;
    }

    @Override
    public void setEntityData(final LocalPhotoBean localPhotoBean, final int position) {
        super.setEntityData(localPhotoBean, position);
        // Resets the cell first so a recycled view doesn't show the previous photo while the new
        // one loads.
        mViewBinding.photoView.setImageResource(net.playmods.R.color.color_bg);
        // The tag records which file this cell now shows; the load callback compares the delivered
        // uri against it.
        mViewBinding.photoView.setTag(localPhotoBean.filePath);
        new ImageLoader.Builder().setContext(getContext()).setUrl(localPhotoBean.filePath)
                .applyDefaults()
                .setWidth(DalberaApplication.instance.screenWidth / 3)
                .setListener(new CallbackImageTarget() {
                    @Override
                    public void onContentReady(int representationIndex, String uri, Drawable drawable) {
                        // Only apply if the view still shows the same file
                        if (mViewBinding.photoView.getTag() == null || uri.equalsIgnoreCase(mViewBinding.photoView.getTag().toString())) {
                            mViewBinding.photoView.setImageDrawable(drawable);
                        }
                    }
                }.setText(localPhotoBean.filePath).setImageId(position)).load();
        // Selection order is the file's index in the shared list, and -1 means not selected.
        int index = mSelectBeanList.indexOf(localPhotoBean.filePath);
        if (index >= 0) {
            // Shown 1-based: the third path selected has index 2 and shows 3.
            mViewBinding.photoView.setPosition(index + 1);
        }
        mViewBinding.photoView.setSelected(index >= 0);
    }
}
