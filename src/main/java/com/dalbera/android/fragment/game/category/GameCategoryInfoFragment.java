/*
 * Category overview page. The presenter delivers a CategoryResponseData, and onSuccess fills three
 * sections: hot categories, game categories and app categories. It inflates one item view per
 * entry into each section's container. Every item view gets a CategoryClickListener, so tapping
 * any entry leads to GameCategoryPagerFragment through CategoryClickListener.openCategoryPager. A
 * failed load shows the load-fail state instead, which pairs with hasLoadingView returning true.
 */
package com.dalbera.android.fragment.game.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.playmods.R;
import com.dalbera.android.bean.game.category.GameCategoryNewItemBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import base.common.app.bean.enums.CategoryType;
import base.common.app.bean.response.CategoryResponseData;
import base.common.app.listener.game.category.CategoryInfoView;
import base.common.app.presenter.game.category.CategoryInfoPresenter;
import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;
import app.launcher.ActivityLauncher;
import app.bean.ResultBean;
import app.callback.CollectionUtils;

import ui.binding.layout.GameCategoryHotItemBinding;
import ui.binding.layout.GameCategoryInfoBinding;
import ui.binding.layout.GameCategoryItemBinding;

import java.util.List;

public class GameCategoryInfoFragment extends TitleNewFragment<CategoryInfoPresenter, GameCategoryInfoBinding> implements CategoryInfoView {


    /**
     * Opens this page through ActivityLauncher with the game category title.
     */
    public static void startGameCategoryInfoActivity(Context context) {
        ActivityLauncher.startFragment(context, GameCategoryInfoFragment.class, ActivityLauncher.getString(R.string.playmods_text_game_category));
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_tag_detail;
    }

    @Override
    public void onFailure(ResultBean<CategoryResponseData> response) {
        showLoadFail();
    }

    @Override
    public void onSuccess(ResultBean<CategoryResponseData> response) {
        hideLoadingLayout();
        // Each section is filled only when the response carries data for it; otherwise only its
        // header is hidden. Hot categories are checked as a plain list. The game and app sections
        // are checked as paged data whose entries sit in data.list.
        if (CollectionUtils.hasListData(response.data.hotCategory)) {
            setHotCategory(response.data.hotCategory.data);
        } else {
            mViewBinding.hotHeader.setVisibility(View.GONE);
        }
        if (CollectionUtils.hasPageData(response.data.gameCategory)) {
            setGameCategory(mViewBinding.gameCategoryContainer, response.data.gameCategory.data.list, CategoryType.game_category.name());
        } else {
            mViewBinding.gameCategoryHeader.setVisibility(View.GONE);
        }
        if (CollectionUtils.hasPageData(response.data.appCategory)) {
            setGameCategory(mViewBinding.appCategoryContainer, response.data.appCategory.data.list, CategoryType.app_category.name());
        } else {
            mViewBinding.appCategoryHeader.setVisibility(View.GONE);
        }
    }

    private void setGameCategory(ViewGroup container, List<GameCategoryNewItemBean> list, String type) {
        for (GameCategoryNewItemBean item : list) {
            GameCategoryItemBinding binding = new GameCategoryItemBinding();
            binding.inflate(mInflater);
            // The icon loads with a transparent placeholder until the image arrives.
            new ImageLoader.Builder()
                    .setLoadContext(ImageLoadHelper.getLoadContext(mContext))
                    .setUrl(item.icon)
                    .setPlaceholder(R.color.color_transparent)
                    .setImageView(binding.icon)
                    .load();
            binding.name.setText(item.name);
            // The type is overwritten with the section's CategoryType name before the listener is
            // attached. The pager therefore receives game_category or app_category as its type
            // extra.
            item.type = type;
            gotoCategoryItemList(binding.root, item);
            container.addView(binding.root);
        }
    }

    private void gotoCategoryItemList(View v, GameCategoryNewItemBean item) {
        v.setOnClickListener(new CategoryClickListener(this, item));
    }

    private void setHotCategory(List<GameCategoryNewItemBean> list) {
        // Hot entries are a single text view with the name. They keep the type from the response,
        // since no type is assigned here.
        for (GameCategoryNewItemBean item : list) {
            GameCategoryHotItemBinding binding = new GameCategoryHotItemBinding();
            binding.inflate(mInflater);
            binding.root.setText(item.name);
            gotoCategoryItemList(binding.root, item);
            mViewBinding.hotContainer.addView(binding.root);
        }
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public String getName() {
        return "GameCategoryInfoFragment";
    }
}
