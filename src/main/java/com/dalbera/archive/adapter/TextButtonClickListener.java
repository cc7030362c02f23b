/*
 * Handles clicks on a TextView download/use button in an archive row. Each click is routed through
 * ViewClickAspect's around advice, which runs onClickBody. The body reads the holder's bean at
 * click time: a downloaded archive is opened with gotoUse, otherwise the row is refreshed and
 * gotoDownload is called.
 */
package com.dalbera.archive.adapter;

import android.view.View;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.archive.bean.ArchiveBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import shared.core.archive.closure.ArchiveClickInvoker;
import archive.util.ArchiveUtils;
import app.aspect.ViewClickAspect;
import app.crypto.EventTracker;

/**
 * Click handler for a TextView button. The real work is in onClickBody, which ViewClickAspect runs
 * through ArchiveClickInvoker.
 */
public class TextButtonClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, so it exists before any onClick builds a join point
     * from it.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public final ArchiveBaseItemHolder holder;
    public final TextView btnView;

    static {
        preClinit();
    }

    public TextButtonClickListener(ArchiveBaseItemHolder holder, TextView btn) {
        this.holder = holder;
        this.btnView = btn;
    }

    // Builds the join point metadata of onClick for the click aspect
    public static void preClinit() {
        Factory factory = new Factory("ArchiveBaseItemHolder.java", TextButtonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.archive.adapter.ArchiveBaseItemHolder$1", "android.view.View", "v",
                        "", "void"), 39);
    }

    public static final void onClickBody(TextButtonClickListener listener, View v, JoinPoint joinPoint) throws NoSuchMethodException {
        ArchiveBean archiveBean = listener.holder.mArchiveBean;
        // A holder that has no bean ignores the click.
        if (archiveBean == null) {
            return;
        }
        if (ArchiveUtils.isArchiveDownloaded(archiveBean)) {
            ArchiveBaseItemHolder holder = listener.holder;
            holder.gotoUse(holder.getContext(), listener.holder.mArchiveBean);
        } else {
            // A selected button whose archive is not downloaded still shows the use state from an
            // earlier refresh. The toast reports this and the text goes back to download before
            // setEntityData re-renders the row through refreshDown.
            if (v.isSelected()) {
                EventTracker.getInstance().showToast(R.string.toast_vs_archive_file_be_del);
                listener.btnView.setText(R.string.text_vs_archive_down);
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
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new ArchiveClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones such as
     * NoSuchMethodException included, is thrown as is without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
