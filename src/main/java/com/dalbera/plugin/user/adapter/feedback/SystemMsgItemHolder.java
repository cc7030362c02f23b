/*
 * Binds one system message row and its read state, letting BaseNewHolder do its own binding first
 * in both methods.
 */
package com.dalbera.plugin.user.adapter.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.crypto.DateUtils;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import ken.android.binding.ItemSystemMsgBinding;

public class SystemMsgItemHolder extends BaseNewHolder<SystemMsgBean, ItemSystemMsgBinding> {
    public SystemMsgItemHolder(View itemView, RecyclerView.Adapter mAdapter) {
        super(itemView, mAdapter);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // GONE here, so a read row gives up the dot's space.
        mViewBinding.unreadDot.setVisibility(mT.isRead ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setEntityData(SystemMsgBean entity) {
        super.setEntityData(entity);
        // Only messages whose isTokaTool is true show their own pushTitle; all others show the
        // fixed official feedback title.
        if (entity.isTokaTool()) {
            mViewBinding.title.setText(entity.pushTitle);
        }else {
            mViewBinding.title.setText(R.string.playmods_text_feedback_official);
        }
        mViewBinding.time.setText(DateUtils.formatTime(entity.time));
        mViewBinding.content.setText(entity.getContent());
    }
}
