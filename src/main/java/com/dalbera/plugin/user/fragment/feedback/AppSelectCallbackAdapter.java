/*
 * Carries the package picked in the app chooser back to the feedback screen. onSelectPackage posts
 * a Runnable through the owning listener's fragment. Only when that Runnable runs is the presenter
 * cast to AppFeedbackPresenter and given the package.
 */
package com.dalbera.plugin.user.fragment.feedback;

import com.dalbera.plugin.user.listener.AppSelectListener;
import com.dalbera.plugin.user.presenter.feedback.AppFeedbackPresenter;

public class AppSelectCallbackAdapter extends AppSelectListener {

    public final ChoiceAppClickListener listener;

    public AppSelectCallbackAdapter(ChoiceAppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectPackage(final String packageName) {
        listener.fragment.post(new Runnable() {
            @Override
            public void run() {
                ((AppFeedbackPresenter) listener.fragment
                        .mIPresenterImp)
                        .onSelectPackage(packageName);
            }
        });
    }
}
