/*
 * Reads the request text from the fragment's input field at run time and passes it to the
 * presenter's sendRequest. No check for empty text is made here, so an empty string is passed on
 * as is.
 */
package app.ui.mods;

import app.settings.presenter.game.RequestModsDetailPresenter;
import app.ui.item.RequestModsDetailBinding;

public class SubmitRunnable implements Runnable {

    public final SubmitClickListener clickListener;

    public SubmitRunnable(SubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        String msg = ((RequestModsDetailBinding) RequestModsDetailFragment.getBindingForInput(this.clickListener.fragment)).requestInput.getText().toString();
        ((RequestModsDetailPresenter) RequestModsDetailFragment.getPresenterForSearch(this.clickListener.fragment)).sendRequest(msg);
    }
}
