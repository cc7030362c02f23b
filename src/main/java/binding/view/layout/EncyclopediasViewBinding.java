/*
 * Keeps references to the encyclopedia tab's views: the tab bar, the search box and the frame the
 * pages go into. bind fills them by id, and inflate names the layout to the base class.
 */
package binding.view.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.playmods.R;

import app.ui.item.FragmentBinding;
import com.dalbera.archive.widget.TabLayout;

/**
 * Encyclopedia tab (tk_quadatia_layout): the tab bar (items, recipes, easter eggs), the search
 * box and the frame (layout_frame) of the pages.
 */
public class EncyclopediasViewBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public TabLayout tabView;
    public EditText searchEdit;
    public FrameLayout frameLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public EncyclopediasViewBinding bind(View view, View root, int viewType) {
        // A null view falls back to root, which must be a LinearLayout for the cast.
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        tabView = view.findViewById(R.id.tk_quadatia_tab_view);
        searchEdit = view.findViewById(R.id.tk_quadatia_search_edit);
        // layout_frame is a generic id, so other layouts may use it too.
        frameLayout = view.findViewById(R.id.layout_frame);
        return this;
    }

    @Override
    public EncyclopediasViewBinding inflate(LayoutInflater inflater) {
        return (EncyclopediasViewBinding) inflate(inflater, R.layout.tk_quadatia_layout);
    }
}
