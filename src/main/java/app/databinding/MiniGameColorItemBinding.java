/*
 * Binds one mini game cell of an area grid, made of a LinearLayout root with an icon and a name.
 * bind looks both children up by id inside the root. inflate hands this layout to the base class's
 * inflate and casts the result back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds fragment_mini_game_list_item, one mini game of an area grid: icon and the name on a
 * coloured shape.
 */
public class MiniGameColorItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView iconView;
    public SolidTextView nameView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MiniGameColorItemBinding bind(View view, View root, int viewType) {
        // When view is null the root is bound instead; if both are null, the findViewById calls
        // throw NullPointerException.
        if (view == null) {
            view = root;
        }
        this.rootLayout = (LinearLayout) view;
        // The root must be a LinearLayout; a child id missing from the layout leaves its field
        // null rather than failing.
        this.iconView = (ImageView) view.findViewById(R.id.fragment_mini_game_list_item_icon);
        this.nameView = (SolidTextView) view.findViewById(R.id.fragment_mini_game_list_item_name);
        return this;
    }

    @Override
    public MiniGameColorItemBinding inflate(LayoutInflater inflater) {
        return (MiniGameColorItemBinding) inflate(inflater, R.layout.fragment_mini_game_list_item);
    }
}
