/*
 * Holds the one view of a local photo cell, the NumberedPhotoView that is also the cell's root.
 * inflate builds the layout without a parent and passes it to the three-argument bind. The
 * one-argument bind reuses that same bind with the binding's own view type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.localphoto.NumberedPhotoView;
import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_local_picture_item: one photo (photoView) with its selection badge.
 */
public final class LocalPhotoSelectBinding extends FragmentBinding {
    public NumberedPhotoView photoView;

    @Override
    public View getView() {
        return photoView;
    }

    @Override
    public LocalPhotoSelectBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The given view must itself be a NumberedPhotoView, or the cast throws
        // ClassCastException.
        this.photoView = (NumberedPhotoView) view;
        return this;
    }

    @Override
    public LocalPhotoSelectBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public LocalPhotoSelectBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params in the XML are not applied at inflation.
        return bind(inflater.inflate(R.layout.fragment_local_picture_item, null, false), null, 0);
    }
}
