/*
 * Shows the name of the game's translated edition and makes the whole row open it through
 * AdBean.checkAndGoto.
 */
package app.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;

/**
 * The entry of the game's translated edition; a tap opens it.
 */
public class MagicTranslateViewHolder extends InfoSectionHolder {

    public MagicTranslateViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        final AdBean entry = item.magicTranslate;
        // With no entry the text is cleared, but the row still gets a click listener, which passes
        // the null entry on.
        binding.text.setText(entry != null ? entry.name : null);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBean.checkAndGoto(v.getContext(), entry);
            }
        });
    }
}
