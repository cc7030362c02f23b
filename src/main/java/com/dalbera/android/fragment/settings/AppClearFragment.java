/*
 * Drives the app cleaning screen: a list whose rows are picked by view type, above which sits a
 * header with a size view, a notice line and one clear button. It implements AppClearModel, whose
 * methods update the header and list as scan and clean states change. Row holders report back to
 * this fragment, which forwards title, arrow and item clicks to AppClearPresenter. The selectable
 * title and content holders use this fragment as their listener.
 */
package com.dalbera.android.fragment.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalHolder;
import com.dalbera.android.adapter.holder.clear.AppClearContentItemHolder;
import com.dalbera.android.adapter.holder.clear.AppClearTitleHasSelectHolder;
import com.dalbera.android.adapter.holder.clear.AppClearTitleHolder;
import com.dalbera.android.adapter.holder.clear.AppClearTitleNoSelectHolder;
import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.modules.app.model.settings.AppClearModel;
import core.modules.app.presenter.settings.AppClearPresenter;
import app.bean.AdItem;
import app.crypto.StreamUtil;

import generated.ui.binding.FragmentAppClearBinding;

import ken.android.view.ViewClick;

public class AppClearFragment extends RecycleNewFragment<AppClearPresenter, AdItem, FragmentAppClearBinding> implements AppClearModel {
    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Types 2 to 4 share the selectable title layout and 5 to 6 the content layout; any type
        // outside 1 to 7 falls back to the horizontal download item. This mapping must stay in
        // step with getItemBaseHolder's.
        switch (viewType) {
            case 1:
                return R.layout.fragment_app_clear_title_no_select;
            case 2:
            case 3:
            case 4:
                return R.layout.fragment_app_clear_title_has_select;
            case 5:
            case 6:
                return R.layout.fragment_app_clear_content_item;
            case 7:
                return R.layout.fragment_app_clear_finish_title;
        }
        return R.layout.layout_download_horizontal_item;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View view, int viewType) {
        // Each type gets the holder made for the layout above: 1 a title without select, 2 to 4 a
        // selectable title reporting to this fragment, 5 to 6 a content item given the presenter's
        // unselected APK and file lists, 7 a plain title. Any other type gets a game item with a
        // transparent selector background.
        switch (viewType) {
            case 1:
                return new AppClearTitleNoSelectHolder(view, this.mAdapter);
            case 2:
            case 3:
            case 4:
                return new AppClearTitleHasSelectHolder(view, this.mAdapter).setOnTitleListener(this);
            case 5:
            case 6:
                return new AppClearContentItemHolder(view, this.mAdapter).setApkUnSelectList(((AppClearPresenter)this.mIPresenterImp).getApkUnSelectList()).setFileUnSelectList(((AppClearPresenter)this.mIPresenterImp).getFileUnSelectList()).setOnContentItemListener(this);
            case 7:
                return new AppClearTitleHolder(view, this.mAdapter);
        }
        return new GameItemHorizontalHolder(view, this.mAdapter).setItemBackground(R.drawable.drawable_selector_transparent);
    }

    @Override
    public String getName() {
        return "AppClearFragment";
    }

    @Override
    public boolean hasLoadingView() {
        return false;
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // The list starts with a rounded white background and the button shows the stop label;
        // setScanFinish with state 7 later swaps it to the clear label.
        this.mCustomRecyclerView.setBackgroundResource(R.drawable.shape_white_round_10);
        this.mToolBar.applySelectedStyle();
        this.mViewBinding.clearButton.setText(R.string.playmods_text_app_clear_btn_stop);
    }

    @Override
    public boolean isLinear() {
        return false;
    }

    @Override
    public void onArrowClick(ClearInfo clearInfo) {
        ((AppClearPresenter)this.mIPresenterImp).onArrowClick(clearInfo);
    }

    /**
     * The button always calls startClear, whatever its label; state 8 in setScanFinish makes it
     * unclickable.
     */
    @ViewClick(value={2131296795})
    public void onClearBtnClick() {
        ((AppClearPresenter)this.mIPresenterImp).startClear();
    }

    @Override
    public void onContentItemClick(ClearInfo clearInfo, int position) {
        ((AppClearPresenter)this.mIPresenterImp).onContentItemClick(clearInfo);
    }

    @Override
    public void onDescClick(ClearInfo clearInfo) {
        // A null item or one of size 0 is ignored, so empty entries can't be toggled.
        if (clearInfo == null) {
            return;
        }
        if (clearInfo.size == 0) {
            return;
        }
        // select flips between 0 and 1: abs(1 - 1) = 0 and abs(0 - 1) = 1. The changed item then
        // goes to the presenter.
        clearInfo.select = Math.abs(clearInfo.select - 1);
        ((AppClearPresenter)this.mIPresenterImp).updateSelect(clearInfo);
    }

    @Override
    public void setChooseClearSize(long l) {
        this.mViewBinding.clearSizeView.setClearSize(l);
    }

    @Override
    public void setScanFinish(int state) {
        // State 7 sets the finished header, the clear label, the found-size notice and the chosen
        // size; any state below 7 only sets the recommended-cleaning text; 8 disables the button.
        // Any other value changes nothing.
        if (state == 7) {
            this.mViewBinding.headerLayout.setBackgroundResource(R.drawable.shape_app_clear_bg_2);
            this.mViewBinding.clearButton.setText(R.string.playmods_text_app_clear_btn_clear);
            this.mViewBinding.clearSizeView.setText(R.string.playmods_text_app_clear_tip_clean_up);
            this.mViewBinding.noticeText.setGravity(17);
            this.mViewBinding.noticeText.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_were_found, new Object[]{StreamUtil.formatSize(((AppClearPresenter)this.mIPresenterImp).getFoundSize())}));
            // The initial chosen size is everything found, the same total the notice shows.
            this.setChooseClearSize(((AppClearPresenter)this.mIPresenterImp).getFoundSize());
        } else if (state < 7) {
            this.mViewBinding.clearSizeView.setText(R.string.playmods_text_app_clear_tip_recommended_cleaning);
        } else if (state == 8) {
            this.mViewBinding.clearButton.setClickable(false);
        }
    }

    @Override
    public void showNotice(String notice) {
        // Returns early when the fragment is not added, so a notice that arrives after removal
        // changes nothing.
        if (!this.isAdded()) {
            return;
        }
        this.mViewBinding.noticeText.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_notice_format, new Object[]{notice}));
    }

    @Override
    public void showRecycleView() {
        // The list becomes visible here and is hidden again by clearCacheFinish.
        this.mCustomRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * After cleaning, this hides the button and notice, stops the size animation and shows the
     * freed size formatted by StreamUtil. Here 8 is View.GONE.
     */
    @Override
    public void clearCacheFinish(long l) {
        // The header goes to bg_1, replacing the bg_2 background set when the scan reached state
        // 7.
        this.mViewBinding.headerLayout.setBackgroundResource(R.drawable.shape_app_clear_bg_1);
        this.mViewBinding.clearButton.setVisibility(View.GONE);
        this.mViewBinding.clearSizeView.stopAnimation();
        this.mViewBinding.clearSizeView.setText(LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_clean_up_end, new Object[]{StreamUtil.formatSize(l)}));
        this.mViewBinding.noticeText.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the list but keeps its space in the layout.
        this.mCustomRecyclerView.setVisibility(View.INVISIBLE);
    }
}
