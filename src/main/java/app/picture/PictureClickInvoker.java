package app.picture;

import android.view.View;

import l.a.b.c;
import l.a.c.b.a;

public class PictureClickInvoker extends a {

    public PictureClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object f(Object[] args) {
        PictureViewPagerAdapter.PictureClickListener.handleClick(
                (PictureViewPagerAdapter.PictureClickListener) this.a_4[0],
                (View) this.a_4[1], (c) this.a_4[2]);
        return null;
    }
}
