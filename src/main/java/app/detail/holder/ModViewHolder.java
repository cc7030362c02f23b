/*
 * Shows the editor's note. The title is the headline when one is given, else a fixed string
 * resource, and the text is the note as given.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import net.playmods.R;

/**
 * The editor's note of a game: its headline (when there is one) and text.
 */
public class ModViewHolder extends InfoSectionHolder {

    public ModViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        if (!TextUtils.isEmpty(item.majorEditorRecommend)) {
            binding.title.setText(item.majorEditorRecommend);
        } else {
            binding.title.setText(R.string.playmods_text_game_detail_info_editor);
        }
        binding.text.setText(item.editorRecommend);
    }
}
