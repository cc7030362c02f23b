package app.detail.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import app.recycler.ItemViewHolder;

/**
 * Base of the section rows of a game's detail tab; each section fills its part of the item.
 */
public abstract class InfoSectionHolder extends ItemViewHolder<GameDetailItemBean, InfoSectionBinding> {

    public InfoSectionHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Opens the list of a category, tag or publisher (type as AdBean jump targets).
     */
    public static void openList(Context context, String type, String id, String name) {
        AdBean bean = new AdBean();
        bean.type = type;
        bean.objId = id;
        bean.name = name;
        AdBean.checkAndGoto(context, bean, false);
    }
}
