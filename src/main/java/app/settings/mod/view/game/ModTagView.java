/*
 * View contract for choosing mod tags: it shows a message, the game's icon and name with a
 * selectable flag, and the list of tag types.
 */
package app.settings.mod.view.game;

import com.dalbera.lib.settings.bean.ModItemTypeBean;

import app.callback.display.MessageDisplay;
import app.presenter.ListPresenter;

import java.util.List;

public interface ModTagView extends ListPresenter, MessageDisplay {
    void showMessage(String packageName);

    void showModDetail(String gameIconUrl, String gameName, boolean selectable);

    void showModTypes(List<ModItemTypeBean> list);
}
