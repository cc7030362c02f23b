/*
 * Binds the mod detail page: bind keeps the top view and casts six views found by id under it into
 * typed fields. inflate inflates the layout with no parent and binds it with a null root, while
 * bind(View) is redeclared only to return this type.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_module_detail: title, the pictures row, description, time, size and the
 * download container.
 */
public final class GameModuleDetailBinding extends FragmentBinding {
    public View rootLayout;
    public TextView title;
    public LinearLayout pictures;
    public TextView description;
    public TextView time;
    public TextView size;
    public FrameLayout downloadContainer;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameModuleDetailBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        this.title = (TextView) rootLayout.findViewById(R.id.fragment_game_module_detail_title);
        this.pictures = (LinearLayout) rootLayout.findViewById(R.id.fragment_game_module_detail_pictures);
        this.description = (TextView) rootLayout.findViewById(R.id.fragment_game_module_detail_description);
        this.time = (TextView) rootLayout.findViewById(R.id.fragment_game_module_detail_time);
        this.size = (TextView) rootLayout.findViewById(R.id.fragment_game_module_detail_size);
        // Each explicit cast throws ClassCastException if the view with that id has another type;
        // a missing id gives null, which casts without error.
        this.downloadContainer = (FrameLayout) rootLayout.findViewById(R.id.fragment_game_module_detail_download);
        return this;
    }

    @Override
    public GameModuleDetailBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public GameModuleDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_module_detail, null, false), null, 0);
    }
}
