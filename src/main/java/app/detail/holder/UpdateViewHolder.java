package app.detail.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import app.crypto.DateUtils;
import app.game.detail.GameAppUpdateLogFragment;

/**
 * What is new in the game's version: the version and its date, the update log, and "more" for the
 * logs of all versions.
 */
public class UpdateViewHolder extends InfoSectionHolder {

    public UpdateViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        StringBuilder text = new StringBuilder();
        text.append(item.versionName).append("  ").append(DateUtils.formatDate(item.createTime));
        if (item.updateLog != null && !item.updateLog.isEmpty()) {
            text.append('\n').append(item.updateLog);
        }
        binding.text.setText(text);
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameAppUpdateLogFragment.openUpdateLog(v.getContext(), String.valueOf(item.gameId));
            }
        });
    }
}
