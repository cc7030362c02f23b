/*
 * Choice item presenter whose key is its prefix followed by getSuffix().
 */
package app.download.presenter;

import app.paging.choice.ActionPresenter;

import app.ui.download.DownloadKeyView;

public class DownloadKeyItem extends ActionPresenter<DownloadKeyView> {
    @Override
    public String getKey() {
        return prefix + getSuffix();
    }
}
