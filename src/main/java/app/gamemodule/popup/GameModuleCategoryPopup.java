/*
 * Shows category names as a clickable list in a dialog and reports the chosen category to a
 * listener. setCategories fills the list with one text view per category and selects the first. A
 * click maps its position back into the same stored list, notifies the listener and then dismisses
 * the popup.
 */
package app.gamemodule.popup;

import android.view.View;

import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogBase;
import app.callback.PositionedActionListener;

import app.ui.item.GameModuleCategoryItemBinding;
import app.ui.item.GameModuleCategoryPopupBinding;

public class GameModuleCategoryPopup extends DialogBase<GameModuleCategoryPopupBinding> {

    public List<GameModuleCategoryItemBean> categories = new ArrayList<>();

    public PositionedActionListener<GameModuleCategoryItemBean> itemClickListener;

    @Override
    public void initView() {
        binding.list.setOnItemClickListener(new PositionedActionListener<Integer>() {
            @Override
            public void onItemAction(View view, int position, Integer data) {
                // A position outside the stored list throws inside this block, and the exception
                // is ignored, so the popup still closes.
                try {
                    if (itemClickListener != null) {
                        itemClickListener.onItemAction(view, position, categories.get(position));
                    }
                } catch (Exception e) {

                }
                dismiss();
            }
        });
    }

    public void setItemClickListener(PositionedActionListener<GameModuleCategoryItemBean> listener) {
        itemClickListener = listener;
    }

    /**
     * Keeps the given list itself, so click positions index the caller's list. Calling this again
     * appends more views without removing the earlier ones.
     */
    public void setCategories(List<GameModuleCategoryItemBean> categories) {
        this.categories = categories;
        for (GameModuleCategoryItemBean bean : categories) {
            GameModuleCategoryItemBinding binding = new GameModuleCategoryItemBinding();
            binding.inflate(context);
            binding.text.setText(bean.name);
            this.binding.list.addView(binding.text);
        }
        // The first entry starts out selected.
        this.binding.list.setSelectView(0);
    }
}
