/*
 * Builds a new easter-egg request for every page. It sets no object name, so the inherited keyword
 * never reaches this request.
 */
package app.core.archive.tk.presenter.encyclopedias;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;

import app.common.tool.module.network.encyclopedias.EncyclopediasEggRequest;
import lib.net.request.ListRequest;

/**
 * The encyclopedia's easter eggs (they have no search).
 */
public class TkEggsPresenter extends EncyclopediasListPresenter<TkEggBean> {

    @Override
    public ListRequest<TkEggBean> newRequest() {
        return new EncyclopediasEggRequest();
    }
}
