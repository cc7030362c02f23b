package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.settings.WebViewBaseFragment;
import app.launcher.ActivityLauncher;
import net.playmods.R;
import com.dalbera.plugin.user.model.feedback.HelperAndFeedbackView;
import com.dalbera.plugin.user.presenter.feedback.HelperAndFeedbackPresenter;

import ken.android.binding.FragmentHelperAndFeedbackBinding;

public class HelperAndFeedbackFragment extends WebViewBaseFragment<HelperAndFeedbackPresenter, FragmentHelperAndFeedbackBinding> implements HelperAndFeedbackView {

    /**
     * getHelperUrl() is read each time this is called, so the page always uses the current help
     * URL.
     */
    public static void startHelperAndFeedbackActivity(Context activity) {
        Intent intent = new Intent();
        intent.putExtra("url", LibApplication.instance.getHelperUrl());
        ActivityLauncher.startWithIntent(activity, HelperAndFeedbackFragment.class, LibApplication.instance.getString(R.string.text_manager_helper_and_feedback), intent);
    }

    @Override
    public String getName() {
        return "HelperAndFeedbackFragment";
    }

    /**
     * The feedback button is wired after super.initView, so the base setup has already run.
     */
    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mViewBinding.feedbackButton.setOnClickListener(new AppFeedbackClickListener(this));
    }
}
