/*
 * Drives the shared code form: the code button checks the e-mail and asks the presenter for a
 * code, and the submit button checks e-mail and password, then hands account, code, password and
 * the presenter's invite code to the presenter. The code button's enabled state and text come only
 * from the shared VerifyCodeTimer. A self-reposting tick polls that timer once a second; initView
 * starts it and onDestroyView stops it. Because the timer is shared, the wait carries over between
 * the sign-up and reset screens.
 */
package login.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.plugin.login.widget.LoginInputView;

import net.playmods.R;

import app.crypto.EventTracker;
import app.fragment2.binding.BaseBindingFragment;
import app.ui.item.ForgetFragmentBinding;
import login.contract.AccountCountdownView;
import login.impl.InputValidator;
import login.impl.VerifyCodeTimer;
import login.presenter.BaseCodePresenter;

/**
 * The code form shared by sign-up and password reset: the e-mail gets a verification code (again
 * only once the wait is over), then code and password are submitted through the presenter.
 */
public abstract class BasePresenterFragment<Presenter extends BaseCodePresenter> extends BaseBindingFragment<Presenter, ForgetFragmentBinding> implements AccountCountdownView {

    /**
     * Redraws the "get code" button every second while the page lives.
     */
    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            refreshCodeButton();
            // Re-posts itself, so the tick keeps running until its callbacks are removed.
            postDelayed(this, 1000L);
        }
    };

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        LoginInputView.linkInputs(new LoginInputView[]{binding.accountInput, binding.codeInput, binding.passwordInput});
        binding.submitButton.bindInputs(binding.accountInput, binding.codeInput, binding.passwordInput);
        binding.getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Runs once right away, so the button is correct before the first second passes, and this
        // starts the loop.
        countdownTick.run();
    }

    private void requestCode() {
        String account = binding.accountInput.getText().toString().trim();
        if (!InputValidator.isValidEmail(account)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_email_format_error);
            return;
        }
        presenter.requestCode(account);
    }

    private void submit() {
        String account = binding.accountInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString();
        if (!InputValidator.isValidEmail(account)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_email_format_error);
            return;
        }
        // The password is not trimmed, so spaces count; with MIN_PASSWORD_LENGTH 6, a
        // five-character password stops here with a toast.
        if (!InputValidator.isValidPassword(password)) {
            EventTracker.getInstance().showToast(R.string.playmods_toast_password_too_short);
            return;
        }
        presenter.submitRequest(account, binding.codeInput.getText().toString().trim(), password, presenter.inviteCode);
    }

    private void refreshCodeButton() {
        int seconds = VerifyCodeTimer.getInstance().getRemainingSeconds();
        // Enabled only at zero; for example, 42 seconds left keeps the button disabled and shows
        // the countdown text with 42.
        binding.getCodeButton.setEnabled(seconds == 0);
        if (seconds > 0) {
            binding.getCodeButton.setText(getString(R.string.playmods_text_resend_code_countdown, seconds));
        } else {
            binding.getCodeButton.setText(R.string.playmods_text_get_verify_code);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the tick before the view goes away; otherwise it would keep touching the destroyed
        // binding.
        handler.removeCallbacks(countdownTick);
        super.onDestroyView();
    }
}
