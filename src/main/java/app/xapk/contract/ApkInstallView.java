/*
 * View type for ApkInstallPresenter, declaring nothing beyond what ListPresenter provides.
 */
package app.xapk.contract;

import app.presenter.ListPresenter;

public interface ApkInstallView
      extends ListPresenter
{
}
