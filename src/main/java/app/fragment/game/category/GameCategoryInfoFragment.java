/*
 * Category screen that fills three sections from one GameCategoryData result: a category list, a
 * game tag grid and an app tag grid. GameCategoryLoader reports back through onSuccess or onFail.
 * onSuccess inflates one view per item and hides each section whose data is empty. Every item view
 * gets a CategoryItemClickListener, which opens the pager fragment for that item using the
 * activity from activityOf.
 */
package app.fragment.game.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import app.bean.ResultBean;
import app.game.callback.category.CategoryCallback;
import app.crypto.ContextUtils;
import app.crypto.ImageLoader;
import app.data.home.GameCategoryData;
import app.data.jump.JumpTarget;
import app.fragment2.binding.BaseBindingFragment;
import app.game.category.GameCategoryLoader;
import app.launcher.ActivityLauncher;
import app.paging.DataUtils;
import app.ui.item.CategoryItemBinding;
import app.ui.item.CategoryListBinding;
import app.ui.item.CategoryTagBinding;

import java.util.Iterator;
import java.util.List;

import net.playmods.R;

public class GameCategoryInfoFragment extends BaseBindingFragment<GameCategoryLoader, CategoryListBinding> implements CategoryCallback {
    public GameCategoryInfoFragment() {
    }

    private void bindItemClick(View view, GameCategoryNewItemBean bean) {
        view.setOnClickListener( new CategoryItemClickListener(this, bean));
    }

    /**
     * Inflates one tag view per bean and loads its icon with a transparent placeholder. Each
     * bean's type is set to the given section name before its click is bound, so the listener
     * holds a bean already marked with its section.
     */
    private void addTagViews(ViewGroup container, List<GameCategoryNewItemBean> beans, String type) {
        Iterator iterator = beans.iterator();

        while(iterator.hasNext()) {
            GameCategoryNewItemBean bean = (GameCategoryNewItemBean)iterator.next();
            CategoryTagBinding binding = new CategoryTagBinding();
            binding.inflate(layoutInflater);
            (new ImageLoader.ImageLoaderBuilder()).setContext(ContextUtils.getSafeContext(activity)).setUrl(bean.icon).setPlaceholder(R.color.color_transparent).setImageView(binding.icon).load();
            binding.name.setText(bean.name);
            bean.type = type;
            this.bindItemClick(binding.root, bean);
            container.addView(binding.root);
        }

    }

    /**
     * Category items are plain text views added straight into categoryContainer. Unlike tags, they
     * get no icon and their type is left as received.
     */
    private void addCategoryViews(List<GameCategoryNewItemBean> beans) {
        Iterator iterator = beans.iterator();

        while(iterator.hasNext()) {
            GameCategoryNewItemBean bean = (GameCategoryNewItemBean)iterator.next();
            CategoryItemBinding binding = new CategoryItemBinding();
            binding.inflate(layoutInflater);
            binding.root.setText(bean.name);
            this.bindItemClick(binding.root, bean);
            ((CategoryListBinding)this.binding).categoryContainer.addView(binding.root);
        }

    }

    public static void launch(Context context) {
        Intent intent  = new Intent();
        intent.putExtra("has_menu", true);
        ActivityLauncher.startFragment(context, GameCategoryInfoFragment.class, ActivityLauncher.getString(R.string.playmods_text_game_category), intent);
    }

    @Override
    public int getMenuResId() {
        return this.hasMenu() ? R.menu.menu_tag_detail : 0;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onFail(ResultBean<GameCategoryData> resultBean) {
        this.showError();
    }

    @Override
    public void onSuccess(ResultBean<GameCategoryData> result) {
        // Content is shown before the sections are built. Each of the three checks below stands
        // alone: an empty category list with two game tags hides categoryLayout but still fills
        // gameTagContainer with two views.
        this.showContent();
        // The category list is checked with hasListData and its items read from data directly. The
        // two tag sections use hasArrayData and read data.list.
        if (DataUtils.hasListData(result.data.categoryList)) {
            this.addCategoryViews(result.data.categoryList.data);
        } else {
            ((CategoryListBinding)this.binding).categoryLayout.setVisibility(View.GONE);
        }

        if (DataUtils.hasArrayData(result.data.pageItems)) {
            // Game tags are stamped with the game_category enum name, and the app tags below with
            // app_category.
            this.addTagViews(((CategoryListBinding)this.binding).gameTagContainer, result.data.pageItems.data.list, JumpTarget.game_category.name());
        } else {
            ((CategoryListBinding)this.binding).gameTagLayout.setVisibility(View.GONE);
        }

        if (DataUtils.hasArrayData(result.data.recommendItems)) {
            this.addTagViews(((CategoryListBinding)this.binding).appTagContainer, result.data.recommendItems.data.list, JumpTarget.app_category.name());
        } else {
            ((CategoryListBinding)this.binding).appTagLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public String getPageName() {
        return "GameCategoryInfoFragment";
    }

    /**
     * Static accessor that CategoryItemClickListener uses to reach the fragment's activity field.
     */
    public static Activity activityOf(GameCategoryInfoFragment fragment) {
        return fragment.activity;
    }
}
