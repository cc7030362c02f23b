package com.dalbera.android.adapter.ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ui.view.binding.AdBinding;

public class AdHolder extends BaseNewHolder<GameInfoAndTagBean, AdBinding> {

    public AdHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(GameInfoAndTagBean entityData, int position) {
        super.setEntityData(entityData, position);

        // The native view is added only into an empty adLayout. A rebind keeps whichever view was
        // added first.
        if (mViewBinding.adLayout.getChildCount() == 0) {
            mViewBinding.adLayout.addView(entityData.mNativeOrMrecView);
        }

    }
}
