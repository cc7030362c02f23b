/*
 * Reads a topic card's seven views from fragment_game_topic_item_layout through LayoutBinding, so
 * whoever fills the card sets its cover, title, both counts and three thumbnails from fields
 * without searching the tree again.
 */
package ui.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_game_topic_item_layout as a topic card: cover, title, like and total counts and
 * three game thumbnails.
 */
public class RalviVioListItemBinding extends LayoutBinding {

    public ImageView cover;
    public TextView title;
    public TextView likeCount;
    public TextView totalCount;
    public ImageView picture1;
    public ImageView picture2;
    public ImageView picture3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_topic_item_layout;
    }

    @Override
    public void onBind(View root) {
        // The cover and title ids carry a game_discover prefix while the rest use game_topic; the
        // layout must hold both sets, or the missing fields stay null.
        cover = root.findViewById(R.id.game_discover_topic_item_image);
        title = root.findViewById(R.id.game_discover_topic_item_title);
        likeCount = root.findViewById(R.id.game_topic_item_like_count);
        totalCount = root.findViewById(R.id.game_topic_item_total_count);
        picture1 = root.findViewById(R.id.game_topic_item_picture1);
        picture2 = root.findViewById(R.id.game_topic_item_picture2);
        picture3 = root.findViewById(R.id.game_topic_item_picture3);
    }
}
