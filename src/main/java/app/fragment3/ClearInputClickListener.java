package app.fragment3;

import android.view.View;

import app.aspect.ViewClickAspect;

import l.a.b.c;
import l.a.c.c.e_2;

/**
 * 清除input输入
 */
public class ClearInputClickListener implements View.OnClickListener {

    public static c.b clickJoinPoint;

    static {
        initJoinPoints();
    }

    public final AppChoiceListFragment fragment;

    public ClearInputClickListener(AppChoiceListFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        e_2 factory = new e_2("AppChoiceListFragment.java", ClearInputClickListener.class);
        clickJoinPoint = factory.H("method-execution", factory.E("1", "onClick", "com.dalbera.lib.fragment.settings.AppChoiceListFragment$3", "android.view.View", "v", "", "void"), 77);
    }

    @Override
    public void onClick(View v) {
        c joinPoint = e_2.w(clickJoinPoint, this, this, v);
        clearWithCheck(this, v, joinPoint, ViewClickAspect.getInstance(), (l.a.b.e_2) joinPoint);
    }

    public static final void clearWithCheck(ClearInputClickListener listener, View v, c joinPoint, ViewClickAspect aspect, l.a.b.e_2 proJoinPoint) {
        String key = proJoinPoint.d().toString();
        if (ViewClickAspect.isClickAllowed(key)) {
            try {
                clearInputText(listener, v, proJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void clearInputText(ClearInputClickListener listener, View v, c joinPoint) {
        AppChoiceListFragment.bindingOf(listener.fragment).input.getText().clear();
    }
}
