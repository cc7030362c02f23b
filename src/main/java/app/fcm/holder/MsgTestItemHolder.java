package app.fcm.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.fcm.bean.MsgTestItemBean;

import app.recycler.ItemViewHolder;
import app.ui.item.MessageTestItem;

public class MsgTestItemHolder extends ItemViewHolder<MsgTestItemBean, MessageTestItem> {
  public MsgTestItemHolder(View view, RecyclerView.Adapter adapter) {
    super(view, adapter);
  }

  @Override
  public void bindItem(MsgTestItemBean item, int position) {
    super.bindItem(item, position);
    binding.name.setText(item.name);
  }
}
