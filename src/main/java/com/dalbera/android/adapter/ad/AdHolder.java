/*
 * Shows a prebuilt native or MREC ad view, carried on the list item, inside the row's adLayout.
 */
package com.dalbera.android.adapter.ad;

import android.view.View;
import android.view.ViewGroup;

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

        // The native view is added into adLayout, replacing any view left from an earlier
        // binding.
        View adView = entityData.mNativeOrMrecView;
        // When child 0 is already this view, nothing is detached or re-added, so rebinding the
        // same item leaves the ad view in place.
        if (mViewBinding.adLayout.getChildCount() == 0 || mViewBinding.adLayout.getChildAt(0) != adView) {
            mViewBinding.adLayout.removeAllViews();
            // The view may still sit in another row's adLayout after recycling, and addView throws
            // for a child that already has a parent, so it is detached first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mViewBinding.adLayout.addView(adView);
        }

    }
}
