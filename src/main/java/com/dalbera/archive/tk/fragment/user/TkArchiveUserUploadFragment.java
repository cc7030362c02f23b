/*
 * Shows the user's uploaded archives, with a header that holds a notice and one button. When
 * logged in, the button starts the upload flow; otherwise it starts login. Login state sets the
 * button icon through loginStatus, which also calls loadData, and loadData requests data only
 * while logged in. initData registers the fragment as a login listener, and also as an
 * archive-event listener on download pages. onDestroy removes both. Share, download, use, upload
 * and start-game actions delegate to base helpers under statistic annotations.
 */
package com.dalbera.archive.tk.fragment.user;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.archive.ArchiveUserUploadAdapter;
import com.dalbera.archive.tk.fragment.archive.TKArchiveRecycleFragment;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import archive.util.ArchiveEventDispatcher;
import common.base.archive.ui.presenter.user.ArchiveUploadPresenter;
import common.base.archive.ui.view.user.ArchiveUploadView;
import common.base.lib.span.LinkSpan;
import app.crypto.ScreenHelper;

public class TkArchiveUserUploadFragment extends TKArchiveRecycleFragment<ArchiveUploadPresenter, ArchiveUserUploadAdapter> implements ArchiveUploadView {
    /**
     * Assigned in initView; the null checks in loginStatus cover calls made before that.
     */
    public ImageView mHeaderBtn;

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Set after super.initView, so it replaces any value the base setup assigned.
        mNeedFoot = false;

        // Inflated with a null parent because it is attached later through addHeaderView.
        View header = inflater.inflate(R.layout.tk_main_archive_user_upload_layout, null);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();

        TextView text = header.findViewById(R.id.tk_main_archive_user_upload_layout_notice);

        spanStr.append(LibApplication.instance.getResources().getString(R.string.playmods_tk_archive_user_upload_notice));
        spanStr.append("\n");
        spanStr.append("\n");
        // start and end bracket only the title string. With a 10-character notice, the two
        // newlines make start 12, and a 4-character title makes end 16.
        int start = spanStr.length();
        spanStr.append(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title));
        int end = spanStr.length();


        LinkSpan span = new LinkSpan() {
            @Override
            public void onClick(View widget) {

            }
        };
        span.setColor(LibApplication.instance.getResources().getColor(R.color.color_text));

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the string appended right at end out of the span.
        spanStr.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.append(LibApplication.instance.getResources().getString(R.string.playmods_tk_archive_user_upload_notice_3));

        text.setText(spanStr);
        // Without LinkMovementMethod, clickable spans in a TextView never receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());

        mHeaderBtn = (ImageView) header.findViewById(R.id.tk_main_archive_user_upload_layout_btn);
        mHeaderBtn.setOnClickListener(new HeaderClickListener(this));

        // Sets the initial button icon. loginStatus also calls loadData, so the first load starts
        // here, during initView.
        if (LibApplication.instance.isLogin()) {
            loginStatus(1);
        } else {
            loginStatus(3);
        }

        // Converts 1dp to pixels for the divider height.
        mCustomRecyclerView.setDividerHeight(ScreenHelper.getInstance().dp(1.0F));
        mCustomRecyclerView.addHeaderView(header);
    }

    @Override
    public void loadData() {
        if (LibApplication.instance.isLogin()) {
            // The loading indicator shows before the request starts. The logged-out branch hides
            // it instead.
            showLoading();
            super.loadData();
        } else {
            hideLoadingLayout();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registration depends on isDownloadPage(), but onDestroy removes this listener in every
        // case.
        if (isDownloadPage()) {
            ArchiveEventDispatcher.getInstance().addListener(this);
        }
        // Makes the fragment receive loginStatus callbacks when login state changes; removed in
        // onDestroy.
        LibApplication.instance.addLoginListener(this);
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的存档（分享存档）"
    )
    @Override
    public void shareArchive(Context context, final ArchiveBean archiveBean) throws NoSuchMethodException {
        super.shareArchive(context, archiveBean);
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的存档（下载存档）"
    )
    @Override
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        gotoDownArchiveNoAd(context, bean);
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的存档（使用存档）"
    )
    @Override
    public void gotoUse(Context context, ArchiveBean item) {
        gotoUseArchive(context, item);
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的存档（上传游戏存档）"
    )
    @Override
    public void gotoUpload(Context context) {
        super.gotoUpload(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveEventDispatcher.getInstance().removeListener(this);
        LibApplication.instance.removeLoginListener(this);
    }

    @Override
    public void showNoDataOrHide() {
        // No empty-state view is shown here; the only effect is hiding the loading layout.
        hideLoadingLayout();
    }

    @StatisticMethod(
            eventId = "TocaTool",
            eventValue = "我的存档（进入游戏）"
    )
    @Override
    public void startGame() {
        startGameNow();
    }

    @Override
    public void onPraise(String s) {
        // A praise event for an id goes through the same by-id update used for a successful
        // download.
        onArchiveDownSuccessById(s);
    }

    @Override
    public String getName() {
        return "TkArchiveUserUploadFragment";
    }

    @Override
    public void loginStatus(int status) {
        // 1 means logged in
        if (1 == status) {
            // Any value other than 1 falls to the login icon, such as the 3 passed from initView
            // when logged out.
            if (mHeaderBtn != null) {
                mHeaderBtn.setImageResource(R.drawable.icon_tk_upload_btn);
            }
        } else {
            if (mHeaderBtn != null) {
                mHeaderBtn.setImageResource(R.drawable.icon_tk_login_btn);
            }
        }
        // Every status change reloads. loadData checks login itself, so after logout this only
        // hides the loading layout.
        loadData();
    }

    private static class HeaderClickListener implements View.OnClickListener {
        private final TkArchiveUserUploadFragment fragment;

        /**
         * Called directly through run() in onClick, so the upload flow starts on the click thread
         * and nothing is posted.
         */
        private static class UploadRunnable implements Runnable {
            private final HeaderClickListener listener;

            public UploadRunnable(HeaderClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.fragment.gotoUpload(listener.fragment.mContext);
            }
        }

        @Override
        public void onClick(View v) {
            // Login is checked at tap time, not taken from the icon currently shown.
            if (LibApplication.instance.isLogin()) {
                new UploadRunnable(this).run();
            } else {
                LibApplication.instance.startLogin(fragment.mContext);
            }
        }

        public HeaderClickListener(TkArchiveUserUploadFragment fragment) {
            this.fragment = fragment;
        }
    }

}
