/*
 * Binds the camera tile's layout by storing its root view and looking up the icon inside it. The
 * one-argument bind and inflate both route through the three-argument bind, which does the lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_local_picture_camera, the camera tile of the photo picker.
 */
public final class LocalPhotoBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView icon;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public LocalPhotoBinding bind(View view, View root, int viewType) {
        // A null view falls back to root, so a caller may pass either one.
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        this.icon = (ImageView) rootLayout.findViewById(R.id.fragment_local_picture_camera_icon);
        return this;
    }

    @Override
    public LocalPhotoBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public LocalPhotoBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, then passes the new view with a null root and view type 0.
        return bind(inflater.inflate(R.layout.fragment_local_picture_camera, null, false), null, 0);
    }
}
