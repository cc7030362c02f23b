/*
 * Holds the reviews header's views. inflate builds the layout with no parent and calls bind, which
 * keeps the root and finds the score, count, stars, language filter and empty notice. getView
 * returns the root, and the one-argument bind routes through the three-argument one.
 */
package ui.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.item.FragmentBinding;
import com.dalbera.android.widget.game.detail.GameCommentStarView;

import net.playmods.R;

/**
 * Binds fragment_game_detail_comment_header, the header of a game's reviews tab: score and count,
 * the stars given (starView), the language filter and the notice shown without reviews.
 */
public final class CommentHeaderBinding extends FragmentBinding {
    public View root;
    public TextView scoreText;
    public TextView countText;
    public GameCommentStarView starView;
    public TextView languageView;
    public TextView emptyView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public CommentHeaderBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        // Explicit casts pass null through, so a missing id leaves its field null. A view of
        // another class throws a ClassCastException here.
        this.scoreText = (TextView) view.findViewById(R.id.fragment_game_detail_comment_header_score);
        this.countText = (TextView) view.findViewById(R.id.fragment_game_detail_comment_header_count);
        this.starView = (GameCommentStarView) view.findViewById(R.id.fragment_game_detail_comment_header_stars);
        this.languageView = (TextView) view.findViewById(R.id.fragment_game_detail_comment_header_language);
        this.emptyView = (TextView) view.findViewById(R.id.fragment_game_detail_comment_header_empty);
        return this;
    }

    /**
     * The same view is passed as both view and root. The viewType from getViewType is not read by
     * the bind above, and a null view makes the first lookup throw a NullPointerException.
     */
    @Override
    public CommentHeaderBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public CommentHeaderBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and unattached, then bound with a null root and
        // viewType 0.
        return bind(inflater.inflate(R.layout.fragment_game_detail_comment_header, null, false), null, 0);
    }
}
