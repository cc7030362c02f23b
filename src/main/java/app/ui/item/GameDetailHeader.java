/*
 * Collects the header views of a game detail page, from the toolbar and icon to the download
 * button, under a GameDetailHeaderLayout top view. Any inflate overload ends in the four-argument
 * form, which inflates the layout and passes the result to bind. bind casts it and resolves eight
 * children by id in one pass. Callers then set text and images through the public fields instead
 * of searching the tree again.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbera.android.widget.game.detail.GameDetailDownBtn;
import com.dalbera.android.widget.game.detail.GameDetailHeaderLayout;
import com.dalbera.lib.widget.actionbar.NoneBarLayout;
import com.dalbera.android.widget.game.GameIconView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.playmods.R;

public final class GameDetailHeader extends FragmentBinding {
    public GameDetailDownBtn downBtn;
    public GameIconView icon;
    public SolidTextView magicInfo;
    public TextView name;
    public GameDetailHeaderLayout rootLayout;
    public TextView score;
    public NoneBarLayout toolbar;
    public TextView version;
    public TextView category;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public GameDetailHeader bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // This cast requires the top view of whatever layout is inflated or passed in to be a
        // GameDetailHeaderLayout. Any other type throws ClassCastException before any field is
        // set.
        GameDetailHeaderLayout gameDetailHeaderLayout = (GameDetailHeaderLayout) view;
        this.rootLayout = gameDetailHeaderLayout;
        // The toolbar lookup goes through the local variable and the rest go through rootLayout.
        // Both refer to the same view, so the order of these lookups does not matter.
        this.toolbar = (NoneBarLayout) gameDetailHeaderLayout.findViewById(R.id.fragment_game_detail_header_toolbar);
        this.icon = (GameIconView) this.rootLayout.findViewById(R.id.fragment_game_detail_header_icon);
        this.name = (TextView) this.rootLayout.findViewById(R.id.fragment_game_detail_header_name);
        this.category = (TextView) this.rootLayout.findViewById(R.id.fragment_game_detail_header_category);
        this.score = (TextView) this.rootLayout.findViewById(R.id.fragment_game_detail_score);
        this.version = (TextView) this.rootLayout.findViewById(R.id.fragment_game_detail_header_version);
        this.magicInfo = (SolidTextView) this.rootLayout.findViewById(R.id.fragment_game_detail_header_magic_translate_item_info);
        this.downBtn = (GameDetailDownBtn) this.rootLayout.findViewById(R.id.fragment_game_detail_down_btn);
        return this;
    }

    @Override
    public GameDetailHeader inflate(LayoutInflater inflater) {
        return (GameDetailHeader) inflate(inflater, R.layout.fragment_game_detail_header);
    }

    @Override
    public GameDetailHeader inflate(LayoutInflater inflater, int layoutId) {
        return (GameDetailHeader) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public GameDetailHeader inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (GameDetailHeader) inflate(inflater, layoutId, root, true);
    }

    @Override
    public GameDetailHeader inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        // bind casts whatever view the inflater returns. That is the new header when the parent is
        // null, and the parent itself when a parent is given with attachToRoot true.
        return (GameDetailHeader) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
