package com.dalbera.archive.tk.fragment.quadatia;

import android.view.View;

import com.dalbera.archive.tk.adapter.quadatia.TkEggAdapter;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.fragment.RecycleFragment;

import app.core.archive.tk.presenter.encyclopedias.TkEggsPresenter;
import app.modules.tools.tk.dialog.map.TkMapDialog;

/**
 * The easter eggs of the game, one per row with its picture and text; a tap shows the picture
 * large.
 */
public class TkQuadatiaEggsFragment extends RecycleFragment<TkEggsPresenter, TkEggBean, TkEggAdapter> {

    @Override
    public String getName() {
        return "TkQuadatiaEggsFragment";
    }

    @Override
    public boolean onItemClickable() {
        return true;
    }

    @Override
    public void onItemClick(View view, int position, TkEggBean bean) {
        new TkMapDialog(mContext).setContent(bean.image, null, bean.eggContent).showDialog();
    }
}
