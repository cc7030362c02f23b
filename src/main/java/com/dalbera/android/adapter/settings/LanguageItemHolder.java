/*
 * Binds one LanguageBean to a row: shows its text and marks the row selected when LanguageSetModel
 * reports that language as the current one.
 */
package com.dalbera.android.adapter.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.setting.LanguageBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.modules.app.model.settings.LanguageSetModel;

import app.ui.databinding.LanguageItemBinding;

public class LanguageItemHolder extends BaseNewHolder<LanguageBean, LanguageItemBinding> {

    public LanguageSetModel mLanguageSetModel;

    public LanguageItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setLanguageSetModel(LanguageSetModel languageSetModel) {
        mLanguageSetModel = languageSetModel;
    }

    @Override
    public void setEntityData(LanguageBean languageBean, int position) {
        super.setEntityData(languageBean, position);
        mViewBinding.languageText.setText(languageBean.text);
        // A missing model leaves the row unselected instead of failing, so binding may happen
        // before setLanguageSetModel is called.
        mViewBinding.languageText.setSelected(mLanguageSetModel != null && mLanguageSetModel.isCurLan(languageBean.lang));
    }
}
