/*
 * Form screen where the user reports a game the search could not find. It is opened by a titled
 * launcher, and the form is sent through the presenter. Only the game name is required.
 */
package com.dalbera.android.fragment.game.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.search.SearchReportPresenter;
import app.launcher.ActivityLauncher;
import app.crypto.EventTracker;

import generated.view.binding.GameReportBinding;

import ken.android.view.ViewClick;

public class GameSearchReportFragment extends TitleNewFragment<SearchReportPresenter, GameReportBinding> {

    public static void startGameSearchReportActivity(Context context) {
        // Opens this fragment through ActivityLauncher with the tell-us title string and an empty
        // intent.
        ActivityLauncher.launch(context, GameSearchReportFragment.class, LibApplication.instance.getString(R.string.text_game_tell_us), new Intent());
    }

    @Override
    public String getName() {
        return "GameSearchReportFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Styles the toolbar as selected once the base view is built.
        mToolBar.applySelectedStyle();
    }

    @ViewClick(R.id.feedback_publish_view)
    public void onReport() {
        String name = mViewBinding.nameEdit.getText().toString();
        // An empty name shows a toast and stops; contact and content may be empty.
        if (TextUtils.isEmpty(name)) {
            EventTracker.getInstance().showToast(R.string.toast_game_search_report_name_empty);
            return;
        }
        String c = mViewBinding.contactEdit.getText().toString();
        String content = mViewBinding.contentEdit.getText().toString();
        // Name, contact and content are sent as typed, without trimming.
        mIPresenterImp.submitReport(name, c, content);
    }
}
