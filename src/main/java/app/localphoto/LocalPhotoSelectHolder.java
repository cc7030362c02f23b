/*
 * Binds a local photo in a selection grid. It shows a background color, loads the file at a third
 * of the screen width, and marks the photo with its one-based order in selectedPaths when the path
 * is in that list.
 */
package app.localphoto;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.crypto.ImageLoader;
import app.drawable.target.CallbackImageTarget;

import app.databinding.LocalPhotoSelectBinding;

import app.recycler.ItemViewHolder;

import java.util.List;

import net.playmods.R;

public class LocalPhotoSelectHolder extends ItemViewHolder<LocalPhotoBean, LocalPhotoSelectBinding> {

    public List<String> selectedPaths;

    public LocalPhotoSelectHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LocalPhotoBean itemData, int position) {
        super.bind(itemData, position);
        // The placeholder color and the path tag are set before loading. This way a recycled view
        // drops its old image, and the callback can match results against the current file.
        viewBinding.photoView.setImageResource(R.color.color_bg);
        viewBinding.photoView.setTag(itemData.filePath);
        new ImageLoader.ImageLoaderBuilder()
                .context(getContext())
                .url(itemData.filePath)
                .plain()
                .width(DalberaApplication.instance.screenWidth / 3)
                .target(new CallbackImageTarget() {
                    @Override
                    public void onContentReady(int imageId, String text, Drawable drawable) {
                        // Skip results for a recycled view that now shows another file
                        if (viewBinding.photoView.getTag() == null || text.equalsIgnoreCase(viewBinding.photoView.getTag().toString())) {
                            viewBinding.photoView.setImageDrawable(drawable);
                        }
                    }
                }.setText(itemData.filePath).setImageId(position))
                .build();

        // selectedPaths must be set through setSelectedPaths before bind, or indexOf fails on
        // null. The first selected path has index 0 and shows 1; the third shows 3.
        int index = selectedPaths.indexOf(itemData.filePath);
        if (index >= 0) {
            viewBinding.photoView.setPosition(index + 1);
        }
        viewBinding.photoView.setSelected(index >= 0);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show on the next bind. Returns
     * this for chaining.
     */
    public LocalPhotoSelectHolder setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        return this;
    }
}
