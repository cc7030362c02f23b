/*
 * Binds the mod list page: bind finds the category and sort views by id under the top view and
 * hands the recycler view to the nested ListLayout binding, whose top view is the recycler itself.
 * Both bindings inflate their layouts with no parent and bind with a null root; their bind(View)
 * overrides only narrow the return type.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.lib.widget.recycler.CustomRecyclerView;

import net.playmods.R;

/**
 * Binds fragment_game_detail_module_list: the category and sort switches, and the list (listLayout).
 */
public final class GameModuleListBinding extends FragmentBinding {
    public View rootLayout;
    public TextView category;
    public TextView sort;
    public ListLayout listLayout;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameModuleListBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        this.category = (TextView) rootLayout.findViewById(R.id.fragment_game_detail_module_list_category);
        this.sort = (TextView) rootLayout.findViewById(R.id.fragment_game_detail_module_list_sort);
        // ListLayout.bind(View) passes the found view as view and root with view type 1 and only
        // casts it, so a missing id leaves listLayout.list null rather than failing.
        this.listLayout = new ListLayout().bind(rootLayout.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public GameModuleListBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public GameModuleListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_detail_module_list, null, false), null, 0);
    }

    /**
     * The list, layout_recycleview; list is its recycler.
     */
    public static final class ListLayout extends FragmentBinding {
        public CustomRecyclerView list;

        @Override
        public View getView() {
            return list;
        }

        @Override
        public ListLayout bind(View view, View root, int viewType) {
            if (view == null) {
                view = root;
            }
            // The recycler is the layout's top view, so it is cast rather than looked up; a view
            // of another type throws ClassCastException.
            this.list = (CustomRecyclerView) view;
            return this;
        }

        @Override
        public ListLayout bind(View view) {
            return bind(view, view, getViewType());
        }

        @Override
        public ListLayout inflate(LayoutInflater inflater) {
            return bind(inflater.inflate(R.layout.layout_recycleview, null, false), null, 0);
        }
    }
}
