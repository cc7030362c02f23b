package ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;
import com.dalbera.archive.tk.widget.archive.TkMainArchiveMainTabUserLayout;
import com.dalbera.archive.widget.TabLayout;

/**
 * Archive tab of the in-game tool (tk_main_archive_layout): its tab bar and the frame
 * (layout_frame) of the lists.
 */
public class TkMainArchiveLayoutBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public FrameLayout frameLayout;

    public final Header header = new Header();

    /**
     * The tab bar: the user's tab (with the name of the list it shows), top and newest.
     */
    public static class Header {
        public TabLayout tabLayout;
        public TkMainArchiveMainTabUserLayout userLayout;
        public TextView typeText;
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public TkMainArchiveLayoutBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = (LinearLayout) view;
        frameLayout = view.findViewById(R.id.layout_frame);
        header.tabLayout = view.findViewById(R.id.tk_main_archive_tab_layout);
        header.userLayout = view.findViewById(R.id.tk_main_archive_tab_user);
        header.typeText = view.findViewById(R.id.tk_main_archive_tab_type);
        return this;
    }

    @Override
    public TkMainArchiveLayoutBinding inflate(LayoutInflater inflater) {
        return (TkMainArchiveLayoutBinding) inflate(inflater, R.layout.tk_main_archive_layout);
    }
}
