package app.settings.mod.view.game;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import app.callback.display.MessageDisplay;
import app.presenter.ListPresenter;

import java.util.List;

/**
 * View that shows mod types, messages and the detail of one mod.
 */
public interface ModTagView extends ListPresenter, MessageDisplay {
    void showMessage(String str);

    void showModDetail(String str, String str2, boolean z);

    void showModTypes(List<ModItemTypeBean> list);
}
