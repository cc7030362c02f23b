package app.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.bean.game.GameTagInfo;

import app.statistics.details.StatisticsDetails;

import net.playmods.R;

/**
 * The tags of a game; a tap opens the games with that tag.
 */
public class TagsViewHolder extends InfoSectionHolder {

    public TagsViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        binding.container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final GameTagInfo tag : item.gameTagList) {
            TextView chip = (TextView) inflater.inflate(R.layout.fragment_game_detail_info_tag_item, binding.container, false);
            chip.setText(tag.name);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openList(v.getContext(), "tag", String.valueOf(tag.id), tag.name);
                    try {
                        StatisticsDetails.B0();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.container.addView(chip);
        }
    }
}
