/*
 * Binds a layout whose top view is a single TextView, kept as title and returned by getView.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds dlg_time_set_item, one entry of the time picker.
 */
public final class TimeItemBinding extends FragmentBinding {
    public TextView title;

    @Override
    public View getView() {
        return title;
    }

    @Override
    public TimeItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The cast throws ClassCastException unless the chosen view is a TextView; with both
        // arguments null, title becomes null.
        title = (TextView) view;
        return this;
    }

    @Override
    public TimeItemBinding inflate(LayoutInflater inflater) {
        return (TimeItemBinding) inflate(inflater, R.layout.dlg_time_set_item);
    }
}
