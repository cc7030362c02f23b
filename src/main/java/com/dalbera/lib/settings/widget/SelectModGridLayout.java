/*
 * A BaseGridLayout for ModItemTypeBean items that adds only the constructor LayoutInflater uses
 * when inflating from XML.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import app.base.shared.widget.grid.BaseGridLayout;

public class SelectModGridLayout extends BaseGridLayout<ModItemTypeBean> {

    public SelectModGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
