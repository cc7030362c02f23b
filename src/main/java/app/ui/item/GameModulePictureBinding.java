/*
 * Binds one mod picture whose top view is the ImageView itself: bind only casts it, and getView
 * returns it. inflate inflates it unattached, with a null root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import net.playmods.R;

/**
 * Binds fragment_game_module_picture, one picture of a mod.
 */
public final class GameModulePictureBinding extends FragmentBinding {
    public ImageView picture;

    @Override
    public View getView() {
        return picture;
    }

    @Override
    public GameModulePictureBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // A top view that is not an ImageView throws ClassCastException; null stays null.
        this.picture = (ImageView) view;
        return this;
    }

    @Override
    public GameModulePictureBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public GameModulePictureBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_module_picture, null, false), null, 0);
    }
}
