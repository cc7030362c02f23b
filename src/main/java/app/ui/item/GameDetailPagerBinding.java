/*
 * Binds the game detail screen in one pass over the top view: plain views are found by id, while
 * the header and the bottom bar are handed to bindings of their own. Every lookup starts from
 * rootLayout, so each id is searched in the whole tree. inflate inflates the pager layout
 * unattached and binds it with a null root; BottomBar follows the same pattern for its own layout,
 * so it can also be inflated alone.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.dalbera.android.widget.game.detail.GameDetailAppBarContentLayout;
import com.dalbera.android.widget.game.detail.GameDetailAppbarLayout;
import com.dalbera.android.widget.game.detail.GameDetailCoverImage;

import common.module.video.frame.VideoFrameLayout;

import net.playmods.R;

/**
 * Binds fragment_game_detail_pager, the game detail screen: the app bar (appBar, also the host of
 * the header's scroll handling) with its collapsing content (contentView: the cover area headerView
 * with its scrolled frame scrollView, the cover and the video frame, then the game info header), the
 * tab strip (tabScroll), the bottom bar and the review bar (commentBar, commentButton).
 */
public final class GameDetailPagerBinding extends FragmentBinding {
    public View rootLayout;
    public GameDetailAppbarLayout appBar;
    public GameDetailAppbarLayout host;
    public GameDetailAppBarContentLayout contentView;
    public View headerView;
    public View scrollView;
    public GameDetailCoverImage cover;
    public VideoFrameLayout videoContainer;
    public GameDetailHeader header;
    public HorizontalScrollView tabScroll;
    public BottomBar bottomBar;
    public View commentBar;
    public TextView commentButton;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameDetailPagerBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        this.appBar = rootLayout.findViewById(R.id.fragment_game_detail_appbar);
        // host is the same object as appBar, not a second lookup, so it has to be set after
        // appBar; both fields change together on every bind.
        this.host = appBar;
        this.contentView = rootLayout.findViewById(R.id.fragment_game_detail_content);
        this.headerView = rootLayout.findViewById(R.id.fragment_game_detail_header_frame);
        this.scrollView = rootLayout.findViewById(R.id.fragment_game_detail_scroll);
        this.cover = rootLayout.findViewById(R.id.fragment_game_detail_cover);
        this.videoContainer = rootLayout.findViewById(R.id.fragment_game_detail_video_frame);
        // bind(View) passes the found view as both view and root with the default view type 1; the
        // result is cast back to GameDetailHeader to fit the field.
        this.header = (GameDetailHeader) new GameDetailHeader().bind(rootLayout.findViewById(R.id.fragment_game_detail_header_layout));
        this.tabScroll = rootLayout.findViewById(R.id.fragment_game_detail_tab_scroll);
        // BottomBar narrows bind(View) itself, so no cast is needed here; if the bottom id is
        // missing, the null view reaches BottomBar.bind, whose first findViewById then throws
        // NullPointerException.
        this.bottomBar = new BottomBar().bind(rootLayout.findViewById(R.id.fragment_game_detail_bottom));
        this.commentBar = rootLayout.findViewById(R.id.fragment_game_detail_comment_bar);
        this.commentButton = rootLayout.findViewById(R.id.fragment_game_detail_comment_button);
        return this;
    }

    @Override
    public GameDetailPagerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated layout itself, which bind
        // then treats as the top view.
        return bind(inflater.inflate(R.layout.fragment_game_detail_pager, null, false), null, 0);
    }

    /**
     * The bottom bar: the mod request tip and the request buttons.
     */
    public static final class BottomBar extends FragmentBinding {
        public View root;
        public TextView tipView;
        public TextView requestModsButton;
        public TextView actionButton;

        @Override
        public View getView() {
            return root;
        }

        @Override
        public BottomBar bind(View view, View parent, int viewType) {
            // Falls back to the parent when view is null; with both null the lookups below throw
            // NullPointerException.
            this.root = view != null ? view : parent;
            this.tipView = root.findViewById(R.id.fragment_game_detail_bottom_tip);
            this.requestModsButton = root.findViewById(R.id.fragment_game_detail_bottom_request_mods);
            this.actionButton = root.findViewById(R.id.fragment_game_detail_bottom_action);
            return this;
        }

        /**
         * Same steps as the base form; redeclared only so the call returns BottomBar.
         */
        @Override
        public BottomBar bind(View view) {
            return bind(view, view, getViewType());
        }

        @Override
        public BottomBar inflate(LayoutInflater inflater) {
            return bind(inflater.inflate(R.layout.fragment_game_detail_bottom, null, false), null, 0);
        }
    }
}
