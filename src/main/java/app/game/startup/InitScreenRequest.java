package app.game.startup;

import com.dalbera.android.bean.common.InitScreenBean;

import lib.net.request.ValueRequest;

/**
 * Fetches the splash screen the server currently offers.
 */
public class InitScreenRequest extends ValueRequest<InitScreenBean> {

    @Override
    public String getUrl() {
        return "init/screen";
    }
}
