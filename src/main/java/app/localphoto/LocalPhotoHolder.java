/*
 * Row holder for a local photo item. Its bind adds nothing to the base ItemViewHolder binding, so
 * all binding and view setup come from the base class.
 */
package app.localphoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.settings.LocalPhotoBean;

import app.databinding.LocalPhotoBinding;

import app.recycler.ItemViewHolder;

public class LocalPhotoHolder extends ItemViewHolder<LocalPhotoBean, LocalPhotoBinding> {

    public LocalPhotoHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LocalPhotoBean itemData, int position) {
        super.bind(itemData, position);
    }
}
