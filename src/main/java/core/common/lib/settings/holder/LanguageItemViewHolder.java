package core.common.lib.settings.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.setting.LanguageBean;

import app.recycler.ItemViewHolder;
import app.settings.mod.view.LanguageView;
import app.ui.item.LanguageItemBinding;

/**
 * A row of the language list: the language's name, selected when it is the one in use (as the
 * list page, its click listener, says).
 */
public class LanguageItemViewHolder extends ItemViewHolder<LanguageBean, LanguageItemBinding> {

    public LanguageItemViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(LanguageBean bean) {
        super.bind(bean);
        mViewBinding.name.setText(bean.text);
    }

    @Override
    public void refreshState() {
        super.refreshState();
        boolean selected = onItemClickListener instanceof LanguageView
                && ((LanguageView) onItemClickListener).isLanguageAvailable(mItem.lang);
        itemView.setSelected(selected);
    }
}
