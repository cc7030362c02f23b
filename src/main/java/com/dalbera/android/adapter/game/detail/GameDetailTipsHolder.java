/*
 * Shows the editor's recommendation text and shows link view d only when a major editor
 * recommendation exists. The click listener on d is set once in the constructor, and a tap calls
 * GameDetailRouter.r.
 */
package com.dalbera.android.adapter.game.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import e.i.b.m.TextFormatUtil;
import e.i.b.n.s.GameDetailRouter;

import f.a.a.f1;

public class GameDetailTipsHolder extends BaseNewHolder<GameDetailItemBean, f1> {

    public GameDetailTipsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        mViewBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailRouter.r(mContext);
            }
        });
    }

    final void setRecommendEditorNotice(String notice) {
        // The notice is written into view e through TextFormatUtil.e rather than a plain setText.
        TextFormatUtil.e(mViewBinding.e, notice);
    }

    @Override
    public void setEntityData(GameDetailItemBean data) {
        super.setEntityData(data);
        setRecommendEditorNotice(data.editorRecommend);
        // TextUtils.isEmpty is true for both null and "", so either one hides d.
        if (TextUtils.isEmpty(data.majorEditorRecommend)) {
            mViewBinding.d.setVisibility(View.GONE);
        } else {
            mViewBinding.d.setVisibility(View.VISIBLE);
        }
    }
}
