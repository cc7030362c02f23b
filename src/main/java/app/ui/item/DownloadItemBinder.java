/*
 * Holds the views of one horizontal download row, all found by id under a LinearLayout root.
 * Callers either inflate a new row, or call bindView or bind on a view that already holds this
 * layout.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.game.download.HorizontalDownloadButton;
import com.dalbera.android.widget.game.GameIconView;

import net.playmods.R;

/**
 * Binds layout_download_horizontal_item, one game row: icon, name, sub name, an extra line, a
 * delete button (hidden unless the list allows removing rows) and the download button.
 */
public class DownloadItemBinder extends FragmentBinding {
    public LinearLayout rootLayout;
    public GameIconView icon;
    public TextView name;
    public TextView subName;
    public TextView extraView;
    public ImageView deleteView;
    public HorizontalDownloadButton downButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public DownloadItemBinder bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) view;
        icon = view.findViewById(R.id.layout_download_horizontal_item_icon);
        name = view.findViewById(R.id.layout_download_horizontal_item_name);
        subName = view.findViewById(R.id.layout_download_horizontal_item_sub_name);
        extraView = view.findViewById(R.id.layout_download_horizontal_item_extra);
        // The declared field types set the generic lookup casts. The icon id must hold a
        // GameIconView, and the delete id an ImageView.
        deleteView = view.findViewById(R.id.layout_download_horizontal_item_del);
        // This id must hold a HorizontalDownloadButton, or the assignment throws
        // ClassCastException.
        downButton = view.findViewById(R.id.layout_download_horizontal_item_down_btn);
        return this;
    }

    /**
     * Binds a view that already holds the layout.
     */
    public DownloadItemBinder bindView(View view) {
        // Passes the view as both view and root with a fixed viewType of 0, rather than a value
        // from getViewType().
        return bind(view, view, 0);
    }

    @Override
    public DownloadItemBinder inflate(LayoutInflater inflater) {
        // Inflates with no parent and binds the new row, which the caller then attaches.
        return bind(inflater.inflate(R.layout.layout_download_horizontal_item, null, false), null, 0);
    }
}
