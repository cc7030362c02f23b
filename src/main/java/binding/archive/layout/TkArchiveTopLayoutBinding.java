package binding.archive.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.playmods.R;

import app.ui.item.FragmentBinding;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

/**
 * Top and newest archive lists (tk_archive_top_layout): a header with the archive-type tabs and
 * the search button, then the list.
 */
public class TkArchiveTopLayoutBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public CustomRecyclerView recyclerView;

    public final Header header = new Header();

    /**
     * The bar above the list: the archive-type tabs, scrolling sideways, and the search button.
     */
    public static class Header {
        public HorizontalScrollView tabScrollView;
        public TabLayout tabView;
        /**
         * The tabs' parent; the same view as tabView.
         */
        public TabLayout tabContainer;
        public View searchButton;
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkArchiveTopLayoutBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        recyclerView = view.findViewById(R.id.layout_recycleview);
        header.tabScrollView = view.findViewById(R.id.tk_archive_top_tab_scroll);
        header.tabView = view.findViewById(R.id.tk_archive_top_tab_view);
        header.tabContainer = header.tabView;
        header.searchButton = view.findViewById(R.id.tk_archive_top_search);
        return this;
    }

    @Override
    public TkArchiveTopLayoutBinding inflate(LayoutInflater inflater) {
        return (TkArchiveTopLayoutBinding) inflate(inflater, R.layout.tk_archive_top_layout);
    }
}
