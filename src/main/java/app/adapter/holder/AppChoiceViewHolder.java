package app.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.recycler.ItemViewHolder;

/**
 * A row of the app choice list: icon, name and version of an installed app, checked when chosen.
 */
public class AppChoiceViewHolder extends ItemViewHolder<AppChoiceItemBean, AppChoiceItemBinding> {

    public AppChoiceViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void onBind(AppChoiceItemBean bean) {
        super.onBind(bean);
        binding.icon.setImageDrawable(bean.icon);
        binding.name.setText(bean.name);
        binding.version.setText(bean.versionName);
    }

    /**
     * The check mark follows the bean's selection.
     */
    @Override
    public void refreshState() {
        if (item != null) {
            binding.check.setChecked(item.isSelect);
        }
    }
}
