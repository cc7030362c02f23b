package app.presenter.choice;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

import app.callback.display.TextDisplayable;
import app.presenter.PagedListPresenter;

/**
 * The list of installed apps to choose from, as its presenter (AppChoicePresenter) sees it: a
 * searchable list with its texts and search key.
 */
public interface ChoicePresenter extends PagedListPresenter<AppChoiceItemBean>, TextDisplayable {
}
