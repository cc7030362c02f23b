package app.base;

import com.dalbera.android.network.download.DownloadFileBean;

import l.a.b.c;
import l.a.c.b.a;

public class ShowDownAdInvoker extends a {

    public ShowDownAdInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        DownloadApplication.runAfterAd((DownloadFileBean) this.a_4[0],
                (Runnable) this.a_4[1], (c) this.a_4[2]);
        return null;
    }
}
