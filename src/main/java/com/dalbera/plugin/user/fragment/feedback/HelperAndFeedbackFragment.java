/*
 * Web page for help and feedback. The launcher passes a community link from the config manager as
 * the "url" extra, and initView wires the feedback button to an AppFeedbackClickListener.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import app.config.manager.ConfigManager;
import app.fragment3.BaseWebFragment;
import app.paging.choice.ChoicePresenter;
import app.presenter.choice.ChoiceViewActions;
import app.launcher.ActivityLauncher;
import net.playmods.R;

import ken.android.binding.FragmentHelperAndFeedbackBinding;

public class HelperAndFeedbackFragment extends BaseWebFragment<ChoicePresenter, FragmentHelperAndFeedbackBinding> implements ChoiceViewActions {

    /**
     * The community link of the base config (where users get help) is read each time this is
     * called, so the page always uses the current one.
     */
    public static void startHelperAndFeedbackActivity(Context activity) {
        Intent intent = new Intent();
        intent.putExtra("url", ConfigManager.getInstance().getDiscordUrl());
        // The title is resolved from string resources through the application instance, not from
        // the passed context.
        ActivityLauncher.startWithIntent(activity, HelperAndFeedbackFragment.class, LibApplication.instance.getString(R.string.text_manager_helper_and_feedback), intent);
    }

    @Override
    public String getName() {
        return "HelperAndFeedbackFragment";
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // The listener keeps this fragment so openAppFeedback can later read its context.
        binding.feedbackButton.setOnClickListener(new AppFeedbackClickListener(this));
    }
}
