/*
 * Row view for a TimeBean: after the base bind, it writes the bean's title and uses the bean's
 * color as the title's text color.
 */
package app.user.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.plugin.user.bean.TimeBean;

import app.ui.item.TimeItemBinding;

import app.recycler.ItemViewHolder;

public class TimeItemHolder extends ItemViewHolder<TimeBean, TimeItemBinding> {

    /**
     * Written only through setPosition; bind leaves it unchanged.
     */
    public int position;

    public TimeItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void bind(TimeBean timeBean, int position) {
        super.bind(timeBean, position);
        mViewBinding.title.setText(timeBean.title);
        mViewBinding.title.setTextColor(timeBean.color);
    }
}
