/*
 * Recycler adapter for TimeBean items that inflates one row layout and makes a TimeItemHolder for
 * every view type, ignoring viewType and type.
 */
package app.user.adapter;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.plugin.user.bean.TimeBean;

import app.ui.item.ItemAdapter;
import app.recycler.ItemViewHolder;

public class TimeAdapter extends ItemAdapter<TimeBean> {

    @Override
    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        return new TimeItemHolder(itemView, this);
    }

    @Override
    public int getLayoutId(Context context, int type) {
        return R.layout.dlg_time_set_item;
    }
}
