/*
 * Binds a horizontal game entry with no download control, holding icon, name, score, version, type
 * and tag views under a LinearLayout. The inflate overloads feed the four-argument form, which
 * inflates and hands the result to bind. bind casts the top view and resolves six children in one
 * pass. Until it runs all fields are null, and afterwards they point into that one view tree.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.android.widget.game.GameIconView;
import com.dalbera.android.widget.text.GameNameTextView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class NoDownloadGameItem extends FragmentBinding {
    public GameIconView icon;
    public LinearLayout rootLayout;
    public GameNameTextView name;
    public TextView score;
    public TextView tag;
    public SolidTextView type;
    public TextView version;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public NoDownloadGameItem bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        // Every lookup is scoped to rootLayout, so separate instances can bind several rows
        // without picking up each other's children.
        this.icon = (GameIconView) linearLayout.findViewById(R.id.layout_download_horizontal_item_no_down_game_icon);
        this.name = (GameNameTextView) this.rootLayout.findViewById(R.id.layout_download_horizontal_item_no_down_game_name);
        this.score = (TextView) this.rootLayout.findViewById(R.id.layout_download_horizontal_item_no_down_score);
        this.version = (TextView) this.rootLayout.findViewById(R.id.layout_download_horizontal_item_no_down_version);
        // type is stored as a SolidTextView while score, version and tag are plain TextViews. The
        // casts require those widget types at each id.
        this.type = (SolidTextView) this.rootLayout.findViewById(R.id.layout_download_horizontal_item_no_down_type);
        this.tag = (TextView) this.rootLayout.findViewById(R.id.layout_download_horizontal_item_no_down_tag);
        return this;
    }

    @Override
    public NoDownloadGameItem inflate(LayoutInflater inflater) {
        // The default layout must have a LinearLayout at its top for the cast in bind to succeed.
        return (NoDownloadGameItem) inflate(inflater, R.layout.layout_download_horizontal_item_no_down);
    }

    @Override
    public NoDownloadGameItem inflate(LayoutInflater inflater, int layoutId) {
        return (NoDownloadGameItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public NoDownloadGameItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (NoDownloadGameItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public NoDownloadGameItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (NoDownloadGameItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
