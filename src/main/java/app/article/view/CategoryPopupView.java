/*
 * Fills a popup dialog with one tappable text row per article category and sizes every row to the
 * widest one. populateCategories inflates and measures each row as it is added, tracking the
 * largest measured width. A second pass then applies that width as the minimum width of every
 * child in the list container.
 */
package app.article.view;

import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.article.bean.ArticleCategoryBean;

import app.crypto.Dimens;
import app.ui.item.CategoryPopupBinding;
import app.ui.item.ItemCategoryBinding;

import app.article.navigate.ArticleNavigator;
import app.dialog.DialogBase;

import java.util.List;

public class CategoryPopupView extends DialogBase<CategoryPopupBinding> {

    public void populateCategories(List<ArticleCategoryBean> categories) {
        // Starts at the popup minimum, so short labels never shrink the rows below it; e.g.
        // minimum 100 with rows 80, 140 and 120 wide gives every row 140.
        int minWidth = Dimens.POPUP_MIN_WIDTH;
        for (ArticleCategoryBean category : categories) {
            ItemCategoryBinding categoryBinding = new ItemCategoryBinding();
            categoryBinding.bind(inflater);
            categoryBinding.textView.setText(category.name);
            categoryBinding.textView.measure(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            categoryBinding.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed first, then the category screen is opened with the
                    // tapped category's id and name.
                    dismiss();
                    ArticleNavigator.openCategory(context, category.id, category.name);
                }
            });
            minWidth = Math.max(minWidth, categoryBinding.textView.getMeasuredWidth());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = Dimens.POPUP_ITEM_MARGIN;
            binding.list.addView(categoryBinding.textView, layoutParams);
        }
        // 所有分类项统一为最宽项的宽度
        int childCount = binding.list.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.list.getChildAt(i);
            view.setMinimumWidth(minWidth);
        }
    }

    @Override
    public void initView() {
    }

}
