/*
 * View type for ObbInstallPresenter, joining ListPresenter with the XApkObbCallback unpack and
 * install events.
 */
package app.xapk.contract;

import app.presenter.ListPresenter;
import app.xapk.listener.XApkObbCallback;

public interface ObbView
      extends ListPresenter,XApkObbCallback
{
}
