/*
 * Shows a game's version name, its creation date as dd/MM/yyyy, and its update log. The date view
 * e also acts as a button that calls GameDetailRouter.q; that listener is set once in the
 * constructor.
 */
package com.dalbera.android.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import e.i.b.m.TextFormatUtil;
import e.i.b.n.s.GameDetailRouter;

import f.a.a.l1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GameDetailUpdateHolder extends BaseNewHolder<GameDetailItemBean, l1> {

    public GameDetailUpdateHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        mViewBinding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailRouter.q(mContext);
            }
        });
    }

    /**
     * Accepts seconds or milliseconds: 1600000000 is below 10000000000, so it becomes
     * 1600000000000 ms, while a value already in milliseconds is used as is. A null time throws
     * when it is unboxed.
     */
    public static String formatDayTime(Long time) {
        // Values below this threshold are in seconds, convert them to milliseconds
        if (time < 10000000000L) {
            time = time * 1000;
        }
        // A new formatter is made on each call. It uses the device's default time zone, so the
        // same instant can show a different day in another zone.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return df.format(new Date(time));
    }

    @Override
    public void setEntityData(GameDetailItemBean data) {
        super.setEntityData(data);
        mViewBinding.d.setText(data.versionName);
        mViewBinding.e.setText(formatDayTime(data.createTime));
        // The update log goes through TextFormatUtil.e, the same helper GameDetailTipsHolder uses
        // for its text.
        TextFormatUtil.e(mViewBinding.f, data.updateLog);
    }
}
