/*
 * Binds the footer row of the floating list. One text view shows the bean's label, and taps on it
 * are passed to a bottom-click listener that can be set after construction. Each bind copies the
 * bean's clickable flag onto the view, so the bean decides whether taps fire.
 */
package com.dalbera.archive.floating;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;

import app.common.ui.listener.BottomClickListener;

public class FloatingBottomHolder extends BaseHolder<GamePluginBottomBean>  {

    public TextView mTextView;

    public BottomClickListener mOnBottomClickListener;

    public FloatingBottomHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mTextView = (TextView) itemView.findViewById(R.id.game_plugin_floating_bottom);
        // The listener field is read when the tap happens, so a listener set after this
        // constructor still gets taps. With no listener set, taps are ignored.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBottomClickListener != null) {
                    mOnBottomClickListener.onBottomClick();
                }
            }
        });
    }

    public FloatingBottomHolder setOnBottomClickListener(BottomClickListener onBottomClickListener) {
        this.mOnBottomClickListener = onBottomClickListener;
        return this;
    }

    @Override
    public void setEntityData(GamePluginBottomBean entity, int position) {
        super.setEntityData(entity, position);
        mTextView.setText(entity.name);
        mTextView.setClickable(entity.clickable);
    }

}
