package app.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GamePictureBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.bean.comment.PictureViewItemBean;

import java.util.ArrayList;
import java.util.List;

import app.crypto.ImageLoader;
import app.navigate.DetailNavigator;

import net.playmods.R;

/**
 * The screenshots of a game in a row; a tap opens them full screen at the tapped one.
 */
public class PictureViewHolder extends InfoSectionHolder {

    public PictureViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        binding.container.removeAllViews();
        List<GamePictureBean> pictures = item.pictures;
        final List<PictureViewItemBean> viewItems = new ArrayList<>();
        for (GamePictureBean picture : pictures) {
            PictureViewItemBean viewItem = new PictureViewItemBean();
            viewItem.icon = picture.src;
            viewItem.vertical = picture.height >= picture.width;
            viewItem.position = viewItems.size();
            viewItems.add(viewItem);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final PictureViewItemBean viewItem : viewItems) {
            ImageView image = (ImageView) inflater.inflate(viewItem.vertical
                    ? R.layout.fragment_game_detail_info_picture_item : R.layout.fragment_game_detail_info_picture_item_wide, binding.container, false);
            new ImageLoader.Builder().setContext(context).setUrl(viewItem.icon).setImageView(image).applyDefaultOptions().load();
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailNavigator.openPictureViewer(v.getContext(), viewItems, viewItem.position, true);
                }
            });
            binding.container.addView(image);
        }
    }
}
