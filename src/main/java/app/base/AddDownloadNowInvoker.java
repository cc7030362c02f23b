package app.base;

import android.content.Context;

import com.dalbera.android.network.download.DownloadFileBean;

import l.a.b.c;
import l.a.c.b.a;

public class AddDownloadNowInvoker extends a {

    public AddDownloadNowInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) throws NoSuchMethodException {
        DownloadApplication.addDownloadNowAdvice((Context) this.a_4[0],
                (DownloadFileBean) this.a_4[1], (String) this.a_4[2],
                (c) this.a_4[3]);
        return null;
    }
}
