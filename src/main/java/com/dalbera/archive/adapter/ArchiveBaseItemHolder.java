/*
 * Binds one archive entry to a list row and forwards every archive action from that row to an
 * outside ArchiveActionListener. setEntityData(archive, index) stores the bean, reports the holder
 * through setHolder, then fills the title, time, category and download/use button; subclasses
 * supply these views through the four abstract getters. The button's text and selected state
 * mirror whether the archive is on disk, and the attached click listeners read that state back.
 * Each interface method forwards to mOnArchiveActionListener when one is set; with none, void
 * calls do nothing and boolean queries return false.
 */
package com.dalbera.archive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.recycler.BaseHolder;

import shared.core.archive.listener.action.ArchiveActionListener;
import archive.util.ArchiveUtils;

public abstract class ArchiveBaseItemHolder extends BaseHolder<ArchiveBean> implements ArchiveActionListener {
    public static final String TAG = "ArchiveBaseItemHolder";
    /**
     * Bean of the current binding, replaced on every bind. The click listeners read it when a
     * click happens, not when they are attached.
     */
    public ArchiveBean mArchiveBean;
    /**
     * Must be set before binding for setHolder and isShowRw to reach it during that bind.
     */
    public ArchiveActionListener mOnArchiveActionListener;

    public ArchiveBaseItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Final so the order stays fixed: the bean is stored first because setEntityData() and
     * refreshDown read mArchiveBean, not the argument.
     */
    @Override
    public final void setEntityData(ArchiveBean archive, int index) {
        super.setEntityData(archive, index);
        mArchiveBean = archive;

        setHolder(archive, this);

        setEntityData();
    }

    public abstract TextView getTitleView();

    public abstract TextView getTimeView();

    public abstract TextView getCategoryView();

    public abstract TextView getBtnView();

    /**
     * Fills the row from mArchiveBean, which must be non-null here. The click listeners also call
     * it to re-render the row after a click.
     */
    public void setEntityData() {
        getTitleView().setText(mArchiveBean.archiveName);
        getTimeView().setText(mArchiveBean.getFormatTime2());
        TextView category = getCategoryView();
        // In right-to-left layouts the category is hidden whatever isShowRw says. Otherwise
        // isShowRw shows it and isTk picks the text; for example, isShowRw true with isTk left
        // false uses getFlagBuilderBase.
        if (LibApplication.instance.isRtl()) {
            category.setVisibility(View.GONE);
        } else {
            if (isShowRw()) {
                category.setVisibility(View.VISIBLE);
                if (isTk()) {
                    category.setText(mArchiveBean.getTkBuilder());
                } else {
                    category.setText(mArchiveBean.getFlagBuilderBase());

                }
            } else {
                category.setVisibility(View.GONE);
            }
        }

        refreshDown();
    }

    /**
     * Subclasses override this to switch the category text to getTkBuilder.
     */
    public boolean isTk() {
        return false;
    }

    public void refreshPraiseCount() {
        //不具体实现
    }

    /**
     * A downloaded archive gives the use text and selected true; otherwise the button gets the
     * download text and selected false. A subclass with no button view gets the same flag through
     * setBtnView instead.
     */
    public void refreshDown() {
        if (mArchiveBean == null) {
            return;
        }

        boolean isDownloaded = ArchiveUtils.isArchiveDownloaded(mArchiveBean);
        final TextView tvBtn = getBtnView();
        if (tvBtn != null) {
            tvBtn.setText(isDownloaded ? R.string.text_vs_archive_use : R.string.text_vs_archive_down);
            tvBtn.setSelected(isDownloaded);
            // tvBtn is statically a TextView, so this picks the TextView overload and attaches a
            // TextButtonClickListener.
            setBtnClick(tvBtn);
        } else {
            setBtnView(isDownloaded);
        }
    }

    public void setBtnView(boolean isDownloaded) {
        //不具体实现
    }

    /**
     * Chosen when the argument's static type is View rather than TextView.
     */
    public void setBtnClick(View tvBtn) {
        tvBtn.setOnClickListener(new ViewButtonClickListener(this, tvBtn));
    }

    public void setBtnClick(TextView tvBtn) {
        tvBtn.setOnClickListener(new TextButtonClickListener(this, tvBtn));
    }

    @Override
    public void shareArchive(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.shareArchive(context, archiveBean);
        }
    }

    @Override
    public void gotoDownload(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoDownload(context, archiveBean);
        }
    }

    @Override
    public void delArchive(ArchiveBean archiveBean) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.delArchive(archiveBean);
        }
    }

    @Override
    public void gotoUse(Context context, ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoUse(context, archiveBean);
        }
    }

    @Override
    public void setHolder(ArchiveBean archiveBean, ArchiveBaseItemHolder archiveBaseItemHolder) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.setHolder(archiveBean, archiveBaseItemHolder);
        }
    }

    @Override
    public boolean isShare() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isShare();
        }
        return false;
    }

    @Override
    public boolean isDownloadPage() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isDownloadPage();
        }
        return false;
    }

    @Override
    public boolean isShowRw() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isShowRw();
        }
        return false;
    }

    /**
     * Compares against mT's shareId, not mArchiveBean. A null mT or a null or empty shareId never
     * matches, so an empty id never matches either.
     */
    public boolean equalsArchiveId(String id) {
        if (mT == null) {
            return false;
        }
        if (TextUtils.isEmpty(mT.shareId)) {
            return false;
        }
        return mT.shareId.equals(id);
    }

    /**
     * Same check on the bean's primary key: for example, key "a1" matches only if getPrimaryKey()
     * returns "a1". A null bean or an empty key gives false.
     */
    public boolean contains(String key) {
        if (mArchiveBean == null) {
            return false;
        }
        String primaryKey = mArchiveBean.getPrimaryKey();
        if (TextUtils.isEmpty(primaryKey)) {
            return false;
        }
        return primaryKey.equals(key);
    }

    public void setOnFragmentArchiveActionListener(ArchiveActionListener listener) {
        this.mOnArchiveActionListener = listener;
    }

    @Override
    public void gotoUpload(Context context) throws NoSuchMethodException {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.gotoUpload(context);
        }
    }

    @Override
    public void onPraiseClick(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.onPraiseClick(archiveBean);
        }
    }

    @Override
    public void praiseArchive(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.praiseArchive(archiveBean);
        }
    }

    @Override
    public boolean isPraise(ArchiveBean archiveBean) {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isPraise(archiveBean);
        }
        return false;
    }

    @Override
    public void onReload() {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.onReload();
        }
    }

    @Override
    public boolean isDataEmpty() {
        if (mOnArchiveActionListener != null) {
            return mOnArchiveActionListener.isDataEmpty();
        }
        return false;
    }

    @Override
    public void clickHotMore() {
        if (mOnArchiveActionListener != null) {
            mOnArchiveActionListener.clickHotMore();
        }
    }
}
