package app.base;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import l.a.b.c;
import l.a.c.b.a;

public class AddDownloadInvoker extends a {

    public AddDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) throws NoSuchMethodException {
        DownloadApplication.addDownloadTracked((Context) this.a_4[0],
                (DownloadFileBean) this.a_4[1], (String) this.a_4[2],
                (c) this.a_4[3]);
        return null;
    }
}
