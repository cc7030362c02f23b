package com.dalbera.archive.tk.fragment.main;

import android.view.View;

import com.dalbera.archive.tk.adapter.map.TkMapAdapter;
import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.fragment.RecycleFragment;

import app.core.archive.tk.presenter.map.TkMapPresenter;
import app.modules.tools.tk.dialog.map.TkMapDialog;

/**
 * The map tab of the in-game tool: the game's maps, one per row; a tap shows the map large.
 */
public class TkMapFragment extends RecycleFragment<TkMapPresenter, TkMapBean, TkMapAdapter> {

    @Override
    public String getName() {
        return "TkMapFragment";
    }

    @Override
    public boolean onItemClickable() {
        return true;
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "地图（查看大图）")
    @Override
    public void onItemClick(View view, int position, TkMapBean bean) {
        new TkMapDialog(mContext).setMapBean(bean).showDialog();
    }
}
