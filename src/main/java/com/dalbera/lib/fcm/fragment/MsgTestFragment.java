/*
 * Push test list screen. Each row is a MsgTestItemHolder built from the message test item layout,
 * and tapping a row sends that row's message map through MsgHelper under a fresh id.
 */
package com.dalbera.lib.fcm.fragment;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.fcm.adapter.MsgTestItemHolder;
import com.dalbera.lib.fcm.bean.MsgTestItemBean;
import com.dalbera.lib.fcm.helper.MsgHelper;
import com.dalbera.lib.fragment.RecycleNewFragment;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.utils.IdUtils;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ken.android.binding.MessageTestBinding;

public class MsgTestFragment extends RecycleNewFragment<MsgTestPresenter, MsgTestItemBean, MessageTestBinding> implements MsgTestModel {

    public static void startMsgTestActivity(Context context) {
        ActivityLauncher.start(context, MsgTestFragment.class, "推送测试");
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int layoutId) {
        return new MsgTestItemHolder(itemView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int layoutId) {
        return R.layout.fragment_message_test_item;
    }

    @Override
    public void onItemClick(View v, int position, MsgTestItemBean msgTestItemBean) {
        super.onItemClick(v, position, msgTestItemBean);
        // The id comes from IdUtils applied to the current time in milliseconds as a string, so
        // each tap yields a new id. It is stored on the bean before sending, so the row keeps the
        // id of its latest send.
        String msgId = IdUtils.generate("" + System.currentTimeMillis());
        msgTestItemBean.msgId = msgId;
        MsgHelper.send(msgId, msgTestItemBean.msgMap);
    }

    @Override
    public String getName() {
        return "MsgTestFragment";
    }
}
