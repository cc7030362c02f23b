/*
 * Lists game modules in a paged list with a category picker and a sort toggle, and opens a
 * module's detail page when a row is tapped. The presenter supplies the categories and the game
 * info. showCategories picks the first category. Choosing a category or a sort mode updates the
 * presenter and then calls onPauseView. The category popup is looked up through the popup manager
 * and built only when none is found. The category button's selected state tracks whether the popup
 * is open. Once items exist, the list footer stays visible and loads more when tapped.
 */
package app.gamemodule.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import net.playmods.R;
import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

import app.crypto.PopupManager;
import app.fragment2.BaseListFragment;
import app.callback.PositionedActionListener;
import app.gamemodule.adapter.GameModuleItemViewHolder;
import app.gamemodule.popup.GameModuleCategoryPopup;
import app.gamemodule.view.GameModuleListView;
import app.statistics.details.StatisticsDetails;
import game.module.presenter.GameModuleListPresenter;

import app.recycler.ItemViewHolder;

import app.ui.item.GameModuleListBinding;

import java.util.List;

public class GameModuleListFragment extends BaseListFragment<GameModuleListPresenter, GameModuleItemBean, GameModuleListBinding> implements GameModuleListView {

    @Override
    public void hideBottomView() {
        // With no items the base footer handling applies. Otherwise a footer stays visible with
        // the edition bottom tip, and tapping it calls loadMore2.
        if (dataList.isEmpty()) {
            super.hideBottomView();
        } else {
            // The footer is built and attached only while none exists, so repeated calls never add
            // a second footer.
            if (bottomView == null) {
                bottomView = (BottomLoadingView) inflater.inflate(R.layout.layout_bottom_view, null);
                bottomView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore2();
                    }
                });
                recyclerView.addFooterView(bottomView);
            }
            bottomView.setVisibility(View.VISIBLE);
            bottomView.setShowNone(R.string.playmods_text_game_detail_edition_bottom_tip);
        }
    }

    @Override
    public String getFragmentTag() {
        return "GameDetailModuleListFragment";
    }

    /**
     * Passing true opens the popup and passing false dismisses an existing one. Hiding when no
     * popup is found does nothing.
     */
    private void showCategoryPopup(boolean show) {
        GameModuleCategoryPopup popup = (GameModuleCategoryPopup) PopupManager.getInstance().findPopup(context, GameModuleCategoryPopup.class);
        if (show) {
            if (popup == null) {
                popup = new GameModuleCategoryPopup();
                popup.setContext(context);
                popup.setPopupFocusable(false);
                popup.setAnchorView(binding.category);
                popup.setItemClickListener(new PositionedActionListener<GameModuleCategoryItemBean>() {
                    @Override
                    public void onItemAction(View view, int position, GameModuleCategoryItemBean data) {
                        // The chosen name is shown on the button and handed to the presenter
                        // before onPauseView runs.
                        binding.category.setText(data.name);
                        presenter.setSelectedCategory(data);
                        onPauseView();
                    }
                });
                // Categories are read from the presenter only when the popup is built. A popup
                // found later keeps the list it was built with.
                popup.setCategories(presenter.getCategories());
                // Any dismissal clears the button's selected state, so the next click opens the
                // popup again instead of trying to close it.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.category.setSelected(false);
                    }
                });
            }
            // The y offset is the bottom of the button's visible rectangle in root coordinates.
            // For example, a button whose bottom sits at 300 px gives a y offset of 300, so the
            // popup opens just below the button.
            Rect rect = new Rect();

            binding.category.getGlobalVisibleRect(rect);

            popup.setXOffset(0);
            popup.setYOffset(rect.bottom);
            PopupManager.getInstance().showPopup(context, popup);
        } else if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    public void showCategories(List<GameModuleCategoryItemBean> list) {
        // Expects at least one category: the first one is shown on the button and becomes the
        // presenter's selection.
        GameModuleCategoryItemBean bean = list.get(0);
        binding.category.setText(bean.name);
        presenter.setSelectedCategory(bean);
    }

    @Override
    public void onItemAction(View view, int position, GameModuleItemBean data) {
        super.onItemAction(view, position, data);
        // The detail page gets the tapped item's id and the presenter's game info.
        GameModuleDetailFragment.open(context, data.id, presenter.getGameInfoAndTag());
        StatisticsDetails.B();
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int viewType) {
        return new GameModuleItemViewHolder(itemView, adapter);
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_game_detail_module_list_item;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        binding.category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag is toggled before it is read, so the first click opens the
                // popup and the next click closes it.
                v.setSelected(!v.isSelected());
                showCategoryPopup(v.isSelected());
            }
        });
        binding.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old state decides the mode. The button starts unselected, so the first click
                // switches it to time order (mode 2), and the next click returns it to hot order
                // (mode 1).
                boolean isSelected = v.isSelected();
                v.setSelected(!isSelected);
                if (isSelected) {
                    binding.sort.setText(R.string.playmods_190_sort_type_hot);
                    presenter.setLoadMode(1);
                } else {
                    binding.sort.setText(R.string.playmods_190_sort_type_time);
                    presenter.setLoadMode(2);
                }
                // onPauseView follows the mode change, as it does in the category handler.
                onPauseView();
                StatisticsDetails.E();
            }
        });
        // The initial label matches the unselected sort state, which is hot order.
        binding.sort.setText(R.string.playmods_190_sort_type_hot);
        // Rows are separated by 10-unit dividers drawn in the common white color.
        binding.listLayout.list.setDividerHeight(10.0F);
        binding.listLayout.list.setHorizontalDrawable(context.getResources().getDrawable(R.color.color_common_white));
    }
}
