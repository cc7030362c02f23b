/*
 * Binds the update dialog: bind takes the top view, or root when view is null, and fills four
 * fields by id under it. inflate uses the base chain, so the dialog layout is inflated with no
 * parent and bound as the top view.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds dialog_game_box_update: version title, update log, the frame of the download row and the
 * close button.
 */
public final class GameBoxUpdateBinding extends FragmentBinding {
    public View rootLayout;
    public TextView versionText;
    public TextView updateLogText;
    public ViewGroup downloadContainer;
    public View closeButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameBoxUpdateBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        versionText = view.findViewById(R.id.dialog_game_box_update_version);
        updateLogText = view.findViewById(R.id.dialog_game_box_update_log);
        // findViewById is generic, so assigning it to ViewGroup casts implicitly; a view of
        // another type with this id throws ClassCastException.
        downloadContainer = view.findViewById(R.id.dialog_game_box_update_download);
        closeButton = view.findViewById(R.id.dialog_game_box_update_close);
        return this;
    }

    @Override
    public GameBoxUpdateBinding inflate(LayoutInflater inflater) {
        return (GameBoxUpdateBinding) inflate(inflater, R.layout.dialog_game_box_update);
    }
}
