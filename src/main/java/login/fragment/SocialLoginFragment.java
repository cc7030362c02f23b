package login.fragment;

import android.os.Bundle;

import app.fragment2.BaseFragment;
import login.contract.StatusView;
import login.presenter.SocialLoginPresenter;

/**
 * Invisible page that runs one provider sign-in (type 3 Facebook, 4 Twitter, 5 Google) and closes
 * with its outcome; opened by {@link LoginFragmentHelper}.
 */
public class SocialLoginFragment extends BaseFragment<SocialLoginPresenter> implements StatusView {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page restored after a process kill is already waiting for the provider's result.
        if (savedInstanceState == null) {
            presenter.startLogin();
        }
    }

    @Override
    public String getPageName() {
        return "SocialLoginFragment";
    }
}
