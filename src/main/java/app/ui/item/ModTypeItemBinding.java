package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_request_mods_type_item, one mod type tag of the mod request page; selected while
 * the type is chosen.
 */
public final class ModTypeItemBinding extends FragmentBinding {
    public TextView typeView;

    @Override
    public View getView() {
        return typeView;
    }

    @Override
    public ModTypeItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        typeView = (TextView) view;
        return this;
    }

    @Override
    public ModTypeItemBinding inflate(LayoutInflater inflater) {
        return (ModTypeItemBinding) inflate(inflater, R.layout.fragment_request_mods_type_item);
    }
}
