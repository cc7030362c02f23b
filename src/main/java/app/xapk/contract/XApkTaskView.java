/*
 * View type that XApkFragment implements, joining ListPresenter with the XApkTaskCallback
 * install-task events.
 */
package app.xapk.contract;

import app.presenter.ListPresenter;
import app.xapk.listener.XApkTaskCallback;

public interface XApkTaskView
      extends ListPresenter,XApkTaskCallback
{
}
