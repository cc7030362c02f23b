package app.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import app.game.detail.GameDetailInfoFragment;
import app.statistics.details.StatisticsDetails;

import net.playmods.R;

/**
 * The description of a game, folded to a few lines; "more" unfolds it (and counts as reading the
 * introduction), "less" folds it again.
 */
public class DescViewHolder extends InfoSectionHolder {

    public static final int FOLDED_LINES = 5;

    public GameDetailInfoFragment fragment;
    public boolean expanded;

    public DescViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setFragment(GameDetailInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        binding.text.setText(item.description);
        showExpanded(expanded);
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpanded(!expanded);
                if (expanded) {
                    try {
                        StatisticsDetails.p0();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void showExpanded(boolean expanded) {
        this.expanded = expanded;
        binding.text.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        binding.more.setText(expanded ? R.string.playmods_text_game_detail_info_less : R.string.playmods_text_game_detail_info_more);
    }
}
