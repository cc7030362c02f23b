/*
 * View holder for one archive row that binds its views through ArchiveUserDownItemBinding and
 * fills them from the bean mT in setEntityData. In share mode the row shows a coloured status line
 * and hides the avatar, nickname and praise views. Otherwise refreshPraiseCount shows the like
 * count. The delete view appears only on the download page. Praise and delete clicks go through
 * the aspect-routed listeners, which call praiseArchive and delArchive on this holder.
 */
package com.dalbera.archive.tk.adapter.archive;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import net.playmods.R;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import binding.archive.tk.ArchiveUserDownItemBinding;

public class ArchiveUserDownItemHolder extends ArchiveBaseItemHolder {
    public ArchiveUserDownItemBinding mViewBinding;

    public ArchiveUserDownItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding = new ArchiveUserDownItemBinding();
        mViewBinding.bind(itemView);
        mViewBinding.praiseView.setOnClickListener(new PraiseClickListener(this));
        mViewBinding.delView.setOnClickListener(new DeleteClickListener(this));
        mViewBinding.praiseView.setOnClickListener(new PraiseButtonClickListener(this));
        // downBtn gets its click handling from setBtnClick; setBtnView later picks its icon.
        setBtnClick(mViewBinding.downBtn);
    }

    @Override
    public TextView getTitleView() {
        return mViewBinding.titleView;
    }

    @Override
    public TextView getTimeView() {
        return mViewBinding.timeView;
    }

    @Override
    public TextView getCategoryView() {
        return mViewBinding.categoryView;
    }

    @Override
    public TextView getBtnView() {
        return null;
    }

    @Override
    public void setEntityData() {
        // Returns before super.setEntityData, so neither the base class nor this class binds a row
        // without a bean.
        if (mT == null) {
            return;
        }
        super.setEntityData();
        new ImageLoader.Builder()
                .setContext(ImageLoadHelper.getLoadContext(getContext()))
                .setUrl(mT.archiveCover)
                .setImageView(mViewBinding.coverView)

                .load();

        mViewBinding.descView.setText(mT.description);

        if (isDownloadPage()) {
            mViewBinding.delView.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.delView.setVisibility(View.GONE);
        }
        // Share mode builds prefix plus status in one spannable and colours only the status part,
        // from start (the prefix length) to end.
        if (isShare()) {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(getString(R.string.text_game_plugin_archive_status));
            int start = spannable.length();
            int statusColor = 0;
            String statusStr = "";
            // Checks run in the order published, draft, rejected, unpublished, and the first match
            // picks the text and colour. Published with topFlag 1 appends the recommend text, and
            // rejected formats rejectReason into its string. If none match, the text stays empty,
            // so start equals end and colour 0 spans nothing.
            if (mT.isPublish()) {
                statusColor = 0xFF0055FF;
                statusStr = getString(R.string.text_game_plugin_archive_status_success);
                if (mT.topFlag == 1) {
                    statusStr += getResources().getString(R.string.text_game_plugin_archive_status_recommend);
                }
            } else if (mT.isDraft()) {
                statusStr = getString(R.string.text_game_plugin_archive_status_check);
                statusColor = 0xFFFFB21A;
            } else if (mT.isRejected()) {
                statusStr = getString(R.string.text_game_plugin_archive_status_refuse, mT.rejectReason);
                statusColor = 0xFFFF4317;
            } else if (mT.isUnpublished()) {
                statusStr = getString(R.string.text_game_plugin_archive_status_unpublished);
                statusColor = 0xFFFF4317;
            }
            spannable.append(statusStr);
            int end = spannable.length();
            ImageLoadHelper.setSpan(spannable, new ForegroundColorSpan(statusColor), start, end);
            mViewBinding.statusView.setText(spannable);
            mViewBinding.statusView.setVisibility(View.VISIBLE);
            mViewBinding.avatarView.setVisibility(View.GONE);
            mViewBinding.nickNameView.setVisibility(View.GONE);
            mViewBinding.praiseView.setVisibility(View.GONE);
        } else {
            mViewBinding.statusView.setVisibility(View.GONE);
        }

        // The avatar and nickname are bound in both modes, even when share mode has hidden those
        // views.
        new ImageLoader.Builder()
                .setContext(ImageLoadHelper.getLoadContext(getContext()))
                .setUrl(mT.userIcon)
                .setImageView(mViewBinding.avatarView)
                .setPlaceholder(R.drawable.icon_user_avatar)
                .setCircle()
                .load();
        mViewBinding.nickNameView.setText(mT.nickName);

        if (isDownloadPage()) {
            mViewBinding.delView.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.delView.setVisibility(View.GONE);
        }
        // Outside share mode, refreshPraiseCount also makes praiseView visible again.
        if (!isShare()) {
            refreshPraiseCount();
        }
    }

    @Override
    public void setBtnView(boolean isDowned) {
        if (isDowned) {
            mViewBinding.downBtn.setImageResource(R.drawable.icon_tk_archive_use);
        } else {
            mViewBinding.downBtn.setImageResource(R.drawable.icon_tk_btn_down);
        }
    }

    @Override
    public void refreshPraiseCount() {
        // Once isPraise(mT) is true the count shows selected and unclickable, so a praised row
        // cannot send another praise from this view. mT must be non-null here.
        mViewBinding.praiseView.setVisibility(View.VISIBLE);
        mViewBinding.praiseView.setSelected(isPraise(mT));
        mViewBinding.praiseView.setText(String.valueOf(mT.getZanCount()));
        mViewBinding.praiseView.setClickable(!isPraise(mT));
    }

    @Override
    public boolean isTk() {
        return true;
    }

    @Override
    public boolean isShowRw() {
        return true;
    }
}
