/*
 * Shows the language picker as a list of LanguageBean rows. Each row holder gets this fragment as
 * its LanguageSetModel, and isCurLan answers through LanguageSetPresenter. Tapping a row that is
 * not already selected asks the presenter to change to that row's language.
 */
package com.dalbera.android.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.settings.LanguageItemHolder;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.LanguageBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.modules.app.model.settings.LanguageSetModel;
import core.modules.app.presenter.settings.LanguageSetPresenter;
import app.launcher.ActivityLauncher;

import generated.ui.binding.FragmentLanguageSetBinding;

/**
 * describe: 语言设置界面
 */

public class LanguageSetFragment extends RecycleNewFragment<LanguageSetPresenter, LanguageBean, FragmentLanguageSetBinding> implements LanguageSetModel {

    public static void startLanguageSetActivity(Context context) {
        // The screen title comes from a string resource through the application instance.
        ActivityLauncher.start(context, LanguageSetFragment.class, LibApplication.instance.getString(R.string.playmods_text_settings_language));
    }

    @Override
    public int getItemLayoutId(Context context, int i) {
        return R.layout.fragment_language_item;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int i) {
        LanguageItemHolder holder = new LanguageItemHolder(view, mAdapter);
        holder.setLanguageSetModel(this);
        return holder;
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // The common margin, converted to whole pixels, becomes top padding only; the other three
        // sides are set to 0.
        int margin = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        mCustomRecyclerView.setPadding(0, margin, 0, 0);
    }

    @Override
    public boolean isCurLan(String s) {
        return mIPresenterImp.isCurLan(s);
    }

    @Override
    public void onItemClick(View view, int i, LanguageBean languageBean) {
        // The base click handling runs before the selected check, even for a row already selected.
        super.onItemClick(view, i, languageBean);
        // A selected row is taken as the current language, so tapping it again changes nothing.
        if (view.isSelected()) {
            return;
        }
        mIPresenterImp.changeLanguage(languageBean.lang);
    }

    @Override
    public String getName() {
        return "LanguageSetFragment";
    }
}
