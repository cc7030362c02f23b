package app.clear.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.clear.ClearInfo;

import java.util.List;

import app.bean.AdItem;
import app.recycler.ItemViewHolder;
import app.view.settings.AppClearView;

import net.playmods.R;

import ui.view.binding.ItemAppClearContentBinding;

/**
 * A file row of an opened group: an installation package (view type 5) or a large file. A row
 * shows as selected while its group is selected or it is not in the group's list of rows left
 * out of the clean. The item must be a ClearInfo.
 */
public class ClearContentHolder extends ItemViewHolder<AdItem, ItemAppClearContentBinding> {

    public AppClearView listener;

    /** Rows left out of the clean: installation packages, and large files. */
    public List<ClearInfo> apkUnselected;
    public List<ClearInfo> fileUnselected;

    public ClearContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public ClearContentHolder setContentOptions(List<ClearInfo> apkUnselected) {
        this.apkUnselected = apkUnselected;
        return this;
    }

    public ClearContentHolder setContentState(List<ClearInfo> fileUnselected) {
        this.fileUnselected = fileUnselected;
        return this;
    }

    public ClearContentHolder setListener(AppClearView listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && listener != null) {
                    listener.onItemSelectClick((ClearInfo) item, getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBind(AdItem item) {
        ClearInfo info = (ClearInfo) item;
        if (5 == info.getViewType()) {
            binding.infoView.setVisibility(View.VISIBLE);
            // A package that could not be read shows the generic APK icon.
            if (info.broken == 1) {
                binding.iconView.setImageResource(R.drawable.icon_apk);
            } else {
                binding.iconView.setImageDrawable(info.icon);
            }
            binding.descriptionView.setSelected(info.checkParentSelect() || apkUnselected == null || !apkUnselected.contains(info));
        } else {
            binding.infoView.setVisibility(View.GONE);
            binding.iconView.setImageResource(R.drawable.icon_file);
            binding.descriptionView.setSelected(info.checkParentSelect() || fileUnselected == null || !fileUnselected.contains(info));
        }
        binding.nameView.setText(info.name);
        binding.infoView.setText(info.apkInfo);
        binding.descriptionView.setText(info.description);
    }
}
