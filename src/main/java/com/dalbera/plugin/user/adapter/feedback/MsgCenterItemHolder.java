/*
 * Binds one message-center row: setEntityData fills the title, body and formatted time from the
 * bean. refreshView shows the unread dot only while the message is unread.
 */
package com.dalbera.plugin.user.adapter.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crypto.DateUtils;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import ken.android.binding.ItemMsgCenterBinding;

public class MsgCenterItemHolder extends BaseNewHolder<MsgCenterItemBean, ItemMsgCenterBinding> {
    public MsgCenterItemHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
    }

    @Override
    public void refreshView() {
        // INVISIBLE rather than GONE, so the dot keeps its space and the row layout does not shift
        // once the message is read.
        mViewBinding.unreadDot.setVisibility(mT.isRead? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setEntityData(MsgCenterItemBean entity) {
        mViewBinding.title.setText(entity.pushTitle);
        mViewBinding.content.setText(entity.content);
        mViewBinding.time.setText(DateUtils.formatTime(entity.time));
    }
}
