package com.dalbera.android.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.ImageLoader.ImageLoaderBuilder;
import app.recycler.ItemViewHolder;
import app.ui.item.GameDiscoverHorizontalItemBinding;

/**
 * One recommended game of the horizontal list shown after an update request
 * (fragment_request_app_update_suc_item): icon, name and sub name. The page's ad does not come
 * through this row; it goes into the page's own ad container.
 */
public class AdViewHolder extends ItemViewHolder<GameInfoAndTagBean, GameDiscoverHorizontalItemBinding> {

    public AdViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameInfoAndTagBean bean, int pos) {
        super.bindData(bean, pos);
        GameInfo gameInfo = bean.getGame();
        if (gameInfo == null) {
            return;
        }
        VersionInfo versionInfo = gameInfo.getVersionInfo();
        if (versionInfo != null) {
            new ImageLoaderBuilder().setContext(context).setUrl(versionInfo.icon).setImageView(binding.iconView).load();
        }
        binding.iconView.setGameInfoFlag(gameInfo.appType);
        binding.nameView.setText(gameInfo.name);
        binding.subNameView.setText(gameInfo.getSubName());
    }
}
