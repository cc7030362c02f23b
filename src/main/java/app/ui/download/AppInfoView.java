package app.ui.download;

import com.dalbera.android.bean.common.ApkInfoBean;

import app.callback.AppInstallListener;
import app.download.widget.LetterIndexView;
import app.presenter.PagedListPresenter;

/**
 * The installed apps tab: an alphabetical list that follows installs and uninstalls and jumps to
 * the letter touched on its letter bar.
 */
public interface AppInfoView extends PagedListPresenter<ApkInfoBean>, AppInstallListener, LetterIndexView.OnLetterChangeListener {
}
