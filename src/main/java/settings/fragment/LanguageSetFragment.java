/*
 * Language picker shown as a list of LanguageBean rows, with the data loaded and checked by
 * LanguagePresenter. Each row's holder reports clicks back to this fragment. onItemClick lets the
 * base class handle the click first, then switches the application language unless the tapped row
 * is already selected.
 */
package settings.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.item.LanguageSetBinding;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.LanguageBean;
import net.playmods.R;

import app.fragment2.BaseListFragment;
import app.launcher.ActivityLauncher;
import core.common.lib.settings.holder.LanguageItemViewHolder;
import app.settings.mod.presenter.LanguagePresenter;
import app.settings.mod.view.LanguageView;
import app.recycler.ItemViewHolder;

/**
 * List of languages; picking a row that is not already selected passes its lang to changeLanguage.
 */
public class LanguageSetFragment extends BaseListFragment<LanguagePresenter, LanguageBean, LanguageSetBinding> implements LanguageView {
    public static void start(Context context) {
        ActivityLauncher.launch(context, LanguageSetFragment.class, LibApplication.instance.getString(R.string.playmods_text_settings_language));
    }

    /**
     * Delegates straight to the presenter, which holds the list of supported languages.
     */
    @Override
    public boolean isLanguageAvailable(String language) {
        return this.presenter.isLanguageAvailable(language);
    }

    @Override
    public void onItemClick(View view, int position, LanguageBean languageBean) {
        super.onItemClick(view, position, languageBean);
        // The selected state is read after the base class has handled the click; a selected row
        // means that language is already in use, so nothing changes.
        if (view.isSelected()) {
            return;
        }
        LibApplication.instance.changeLanguage(languageBean.lang);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        // Registering this fragment as the holder's click listener is what routes row taps to
        // onItemClick.
        LanguageItemViewHolder languageItemViewHolder = new LanguageItemViewHolder(view, this.adapter);
        languageItemViewHolder.setItemClickListener(this);
        return languageItemViewHolder;
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_language_item;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater layoutInflater) {
        super.onViewCreatedSetup(view, layoutInflater);
        int dimensionPixelOffset = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);
        // Only the top padding is set, to common_margin; this replaces any side and bottom padding
        // the list had with zero.
        this.recyclerView.setPadding(0, dimensionPixelOffset, 0, 0);
    }

    @Override
    public String getFragmentName() {
        return "LanguageSetFragment";
    }
}
