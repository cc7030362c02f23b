/*
 * Holds the views of the archive search page. inflate loads tk_archive_search_layout through the
 * inherited inflate(inflater, layoutId). bind looks up each view by id and stores it in a field,
 * and getView returns the root. The fields stay null until bind has run.
 */
package binding.archive.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.playmods.R;

import app.ui.item.FragmentBinding;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

/**
 * Archive search page (tk_archive_search_layout): the search box and button, the order tabs
 * (top, newest) and the list.
 */
public class TkArchiveSearchLayoutBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public EditText searchInput;
    public View searchButton;
    public TabLayout tabView;
    public CustomRecyclerView recyclerView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkArchiveSearchLayoutBinding bind(View view, View root, int viewType) {
        // With no view given, root is used instead. The root must then be the layout's
        // LinearLayout, or the cast below throws ClassCastException.
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        searchInput = view.findViewById(R.id.tk_archive_search_input);
        searchButton = view.findViewById(R.id.tk_archive_search_button);
        tabView = view.findViewById(R.id.tk_archive_search_tab_view);
        // The list uses the shared id layout_recycleview, not a tk_archive_search id.
        recyclerView = view.findViewById(R.id.layout_recycleview);
        return this;
    }

    @Override
    public TkArchiveSearchLayoutBinding inflate(LayoutInflater inflater) {
        // This cast holds only if the inherited inflate returns a TkArchiveSearchLayoutBinding.
        return (TkArchiveSearchLayoutBinding) inflate(inflater, R.layout.tk_archive_search_layout);
    }
}
