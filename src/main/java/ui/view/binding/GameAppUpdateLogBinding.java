/*
 * Holds one update log entry. inflate builds the parentless layout and passes it to bind, which
 * keeps the root and finds the version name, the date and the log text. getView returns that root.
 */
package ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_game_app_update_log_item: a version's name, its date and its log.
 */
public class GameAppUpdateLogBinding extends FragmentBinding {
    public View root;
    public TextView versionNameTv;
    public TextView timeTv;
    public TextView updateLogTv;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameAppUpdateLogBinding bind(View view, View parent, int viewType) {
        // Same fallback as the other bindings: parent is used only when view is null. With both
        // null, the lookups below throw a NullPointerException.
        root = view != null ? view : parent;
        versionNameTv = root.findViewById(R.id.fragment_game_app_update_log_item_version);
        timeTv = root.findViewById(R.id.fragment_game_app_update_log_item_time);
        updateLogTv = root.findViewById(R.id.fragment_game_app_update_log_item_log);
        return this;
    }

    @Override
    public GameAppUpdateLogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_app_update_log_item, null, false), null, 0);
    }
}
