/*
 * Abstract archive-list fragment that turns the archive actions of ArchiveActionListener into
 * calls on singleton helpers, all aimed at one fixed package-id string. Download runs under an ad
 * action and, on completion, posts a use step; the use step can launch the game through
 * onStartGame. Upload passes the fragment's mBeans and reloads the data when it completes. Sharing
 * opens a dialog whose result is sent on to gotoArchiveShare for the bean the dialog was opened
 * with. Concrete subclasses supply the presenter and adapter types.
 */
package com.dalbera.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.adapter.BaseArchiveAdapter;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.fragment.ArchiveRecycleFragment;
import com.dalbera.lib.annotation.AdAction;

import app.ad.AdType;
import core.common.app.callback.archive.ArchiveCallback;
import core.common.app.constant.archive.ArchiveAction;
import core.common.app.constant.archive.ArchiveSource;
import core.common.app.listener.ArchiveActionListener;
import app.base.archive.tk.helper.TkToolHelper;
import core.common.app.module.game.pages.ArchiveDownHelper;
import app.module.archive.helper.ArchiveUploadHelper;
import core.common.app.module.game.pages.ArchiveUseHelper;
import core.common.app.module.share.dialog.ArchiveShareDialog;
import app.module.archive.presenter.ArchiveRecyclePresenter;
import app.crypto.CacheManager;

public abstract class TKArchiveRecycleFragment<Presenter extends ArchiveRecyclePresenter, Adapter extends BaseArchiveAdapter>
        extends ArchiveRecycleFragment<Presenter, Adapter> implements ArchiveActionListener
{

    public void startGameNow()
    {
        // Opens the game with the fragment's mContext; startGame and the use flow's onStartGame
        // callback both end up here.
        TkToolHelper.openTocaGame(mContext);
    }

    @Override
    public void onPraise(String aid)
    {
        // A praise for archive id aid is handled the same way as a successful download of that id.
        onArchiveDownSuccessById(aid);
    }

    public void startGame()
    {
        startGameNow();
    }

    @Override
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        // Routes through the ad-wrapped path; the declared NoSuchMethodException is never thrown
        // by this body.
        gotoDownArchive(context, bean);
    }

    // The download is wrapped by the TOCA ad action.
    @AdAction(adType = AdType.TOCA_ACTION)
    public void gotoDownArchive(final Context context, final ArchiveBean bean) {
        gotoDownArchiveNoAd(context, bean);
    }

    /**
     * The download starts with source TYPE_APP, action TYPE_DOWN and the isDownloadPage() flag;
     * the context argument is not passed on, as mContext is used instead.
     */
    public void gotoDownArchiveNoAd(final Context context, final ArchiveBean bean) {
        final ArchiveDownHelper gameForPages = ArchiveDownHelper.getInstance();
        gameForPages.gotoDownForPages(mContext, "com.tocaboca.tocalifeworld", bean, ArchiveSource.TYPE_APP, ArchiveAction.TYPE_DOWN, isDownloadPage(), new ArchiveCallback() {
            @Override
            public void onComplete() {
                // On completion the use step goes through post rather than being called directly
                // inside the helper's callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        gotoUse(mContext,bean);
                    }
                });
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onStartGame() {

            }
        });
    }

    @Override
    public void gotoUpload(final Context context) {
        gotoUploadArchive(context);
    }

    /**
     * The upload hands over the whole mBeans list with source TYPE_APP and action TYPE_UPLOAD;
     * only a completed upload triggers reLoadData, and a failure does nothing.
     */
    public void gotoUploadArchive(Context context) {
        ArchiveUploadHelper.getInstance()
                .gotoUploadForPages(mContext, "com.tocaboca.tocalifeworld", mBeans, ArchiveSource.TYPE_APP, ArchiveAction.TYPE_UPLOAD, new ArchiveCallback() {
                    @Override
                    public void onComplete() {
                        reLoadData();
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onStartGame() {

                    }
                });
    }

    public void gotoShareArchive(final Context context,final ArchiveBean bean) {
        ArchiveShareDialog shareWindow = new ArchiveShareDialog(context);
        shareWindow.setArchive(bean);
        // The dialog's chosen url (the cover file, which is uploaded first), title and content are
        // forwarded together with the bean it was opened for.
        shareWindow.setOnShareListener(new ArchiveShareDialog.OnShareListener() {
            @Override
            public void onShare(String title, String content, String url) {
                // title, content and url come from the dialog, while bean is the one captured when
                // the dialog was built.
                gotoArchiveShare(bean, url, title, content);
            }
        });
        // The dialog is shown through CacheManager rather than by calling the dialog's own show.
        CacheManager.getInstance().showDialog(context, shareWindow);
    }

    @Override
    public void gotoUse(final Context context, final ArchiveBean bean) {
        gotoUseArchive(context, bean);
    }

    public void gotoUseArchive(final Context context, final ArchiveBean bean) {
        // The use step passes source TYPE_APP and action TYPE_USE; onStartGame launches the game
        // through startGame, and onComplete posts gotoUse for the same bean.
        ArchiveUseHelper.getInstance().gotoUseForPages(mContext, "com.tocaboca.tocalifeworld", bean,
                ArchiveSource.TYPE_APP, ArchiveAction.TYPE_USE, new ArchiveCallback() {
                    @Override
                    public void onComplete() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                gotoUse(mContext,bean);
                            }
                        });
                    }

                    @Override
                    public void onFail() {}

                    @Override
                    public void onStartGame() {
                        startGame();
                    }
                });
    }

    @Override
    public void shareArchive(Context context, ArchiveBean bean) throws NoSuchMethodException
    {
        // Sharing from a row opens the share dialog; the declared exception is never thrown here.
        gotoShareArchive(context,bean);
    }
}
