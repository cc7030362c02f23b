/*
 * Paged presenter over AppChoiceItemBean rows, adding nothing to PagedPresenter's loading.
 */
package app.paging.choice;

import app.paging.PagedPresenter;
import app.presenter.choice.ChoicePresenter;

import com.dalbera.lib.bean.setting.AppChoiceItemBean;

public class AppChoicePresenter extends PagedPresenter<ChoicePresenter, AppChoiceItemBean> {

}
