/*
 * Follows the same click flow as TextButtonClickListener, for a button held as a plain View.
 * onClick hands the listener, view and join point to ViewClickAspect, whose around advice runs
 * onClickBody.
 */
package com.dalbera.archive.adapter;

import android.view.View;

import net.playmods.R;
import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import shared.core.archive.closure.ViewClickInvoker;
import archive.util.ArchiveUtils;
import app.aspect.ViewClickAspect;
import app.crypto.EventTracker;

/**
 * Click handler for a button that is a plain View. The body runs in onClickBody, which ViewClickAspect
 * invokes through ViewClickInvoker.
 */
public class ViewButtonClickListener implements View.OnClickListener {
    /**
     * Filled by the static block below before any instance can be clicked.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public final ArchiveBaseItemHolder holder;
    public final View btnView;

    static {
        preClinit();
    }

    public ViewButtonClickListener(ArchiveBaseItemHolder holder, View btn) {
        this.holder = holder;
        this.btnView = btn;
    }

    // Builds the join point metadata of onClick for the click aspect
    public static void preClinit() {
        Factory factory = new Factory("ArchiveBaseItemHolder.java", ViewButtonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.adapter.ArchiveBaseItemHolder$2", "android.view.View", "v",
                        "", "void"), 59);
    }

    /**
     * Uses the holder's current bean, so a rebound holder acts on its new archive; with no bean
     * the click is ignored.
     */
    public static final void onClickBody(ViewButtonClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        ArchiveBean archiveBean = listener.holder.mArchiveBean;
        if (archiveBean == null) {
            return;
        }
        if (ArchiveUtils.isArchiveDownloaded(archiveBean)) {
            ArchiveBaseItemHolder holder = listener.holder;
            holder.gotoUse(holder.getContext(), listener.holder.mArchiveBean);
        } else {
            // Selected while not downloaded means the button is out of date. A plain View has no
            // text to reset, so only the selected flag is cleared before the row is re-rendered
            // and the download starts.
            if (v.isSelected()) {
                EventTracker.getInstance().showToast(R.string.toast_vs_archive_file_be_del);
                listener.btnView.setSelected(false);
            }
            listener.holder.setEntityData();
            ArchiveBaseItemHolder holder = listener.holder;
            holder.gotoDownload(holder.getContext(), listener.holder.mArchiveBean);
        }
    }

    // The click body runs through the click aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // The listener, view and join point go into the array in the same order as
            // onClickBody's parameters.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ViewClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged; the generic cast lets checked exceptions escape
     * onClick, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
