/*
 * Password login screen with third-party options, plus the static entry points that open it. The
 * click listeners and the y4 entry point share one pattern: build a join point, wrap the real
 * handler in an invoker closure, and pass it to a statistics or click aspect, so the handler runs
 * only when the aspect proceeds with that closure. The password path checks the email and password
 * fields, hides the keyboard and calls the presenter's loginWithPassword. The static isResumed
 * flag, set on launch and on resume and cleared on pause, blocks a second launch while the screen
 * is open or starting. A LoginResultCallback travels in the launch Intent as a binder so the
 * caller's Runnable can run on success.
 */
package login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.android.bean.user.UserLoginBean;
import net.playmods.R;
import com.dalbera.plugin.login.widget.LoginInputView;

import app.ui.item.LoginFragmentBinding;
import app.aspect.StatisticAspect;
import app.aspect.ViewClickAspect;
import app.bean.ResultBean;
import core.common.lib.utils.KeyboardUtil;
import app.launcher.ActivityLauncher;
import login.callback.OnLoginResult;
import login.contract.LoginApiView;
import login.impl.InputValidator;
import login.presenter.RemoteThirdPartyLoginPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class LoginFragment extends BaseLoginFragment<RemoteThirdPartyLoginPresenter, LoginFragmentBinding> implements LoginApiView {
    /**
     * Shared across all instances and launches: true from launch or onResume until onPause. While
     * it is true, launchLoginActivity does nothing.
     */
    public static boolean isResumed = false;
    public static JoinPoint.StaticPart startLoginJoinPoint;
    /**
     * Caches y4's StatisticMethod annotation after the first reflective lookup.
     */
    public static Annotation loginAnnotation;

    /**
     * Binder-backed callback put into the launch Intent; when its onSuccess is called through the
     * binder it runs the caller's Runnable, if one was given. Failure is ignored.
     */
    public static final class LoginResultCallback extends OnLoginResult.Stub {
        public final Runnable runnable;

        public LoginResultCallback(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onSuccess() {
            Runnable runnable = this.runnable;
            if (runnable != null) {
                runnable.run();
            }
        }

        @Override
        public void onFailure() {
        }
    }

    static {
        // The static join point part must exist before y4 builds a join point from it.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory aspectFactory = new Factory("LoginFragment.java", LoginFragment.class);
        startLoginJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("9", "startLoginActivity", "com.dalbera.plugin.login.fragment.LoginFragment", "android.content.Context:java.lang.String:java.lang.Boolean:java.lang.Runnable", "ctx:toastText:later:runnable", "", "void"), 160);
    }

    /**
     * Used by the submit listener to get the hosting activity for checkPermissionFor.
     */
    public static Activity getActivityForToast(LoginFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // Colour 0 is fully transparent, so whatever lies behind the fragment shows through.
        this.rootView.setBackgroundColor(0);
        ((LoginFragmentBinding) this.binding).platformLayout.firstPlatformButton.setOnClickListener(new FirstPlatformClickListener(this));
        ((LoginFragmentBinding) this.binding).platformLayout.secondPlatformButton.setOnClickListener(new SecondPlatformClickListener(this));
        ((LoginFragmentBinding) this.binding).platformLayout.thirdPlatformButton.setOnClickListener(new ThirdPlatformClickListener(this));
        // Next, the submit view passes the token to a permission check, the forget-password view
        // opens the reset screen, and the login button runs attemptLogin, each through the click
        // aspect first.
        LoginFragmentBinding loginFragmentBinding = (LoginFragmentBinding) this.binding;
        LoginInputView.linkInputs(new LoginInputView[]{loginFragmentBinding.accountInput, loginFragmentBinding.passwordInput});
        ((LoginFragmentBinding) this.binding).submitView.setOnClickListener(new OnSubmitClickListener(this));
        ((LoginFragmentBinding) this.binding).forgetPasswordView.setOnClickListener(new OnRegisterClickListener(this));
        ((LoginFragmentBinding) this.binding).loginButton.setOnClickListener(new OnLoginClickListener(this));
        LoginFragmentBinding loginFragmentBinding2 = (LoginFragmentBinding) this.binding;
        loginFragmentBinding2.loginButton.bindInputs(loginFragmentBinding2.accountInput, loginFragmentBinding2.passwordInput);
        LoginFragmentBinding loginFragmentBinding3 = (LoginFragmentBinding) this.binding;
        loginFragmentBinding3.actionLayout.actionView.bindAccountInput(loginFragmentBinding3.accountInput);
        LoginFragmentBinding loginFragmentBinding4 = (LoginFragmentBinding) this.binding;
        loginFragmentBinding4.actionLayout.actionView.bindPasswordInput(loginFragmentBinding4.passwordInput, loginFragmentBinding4.loginButton);
    }

    @Override
    public String getToken() {
        // Reads the current text of the token view in the platform layout; the submit listener
        // passes it to checkPermissionFor.
        return ((LoginFragmentBinding) this.binding).platformLayout.tokenView.getText().toString();
    }

    /**
     * Does nothing, without any message, when the account is not a valid email or the password
     * fails its check; only when both pass are the keyboard hidden and the presenter asked to log
     * in.
     */
    private void attemptLogin() {
        String account = ((LoginFragmentBinding) this.binding).accountInput.getText().toString();
        if (!InputValidator.isValidEmail(account)) {
            return;
        }
        String password = ((LoginFragmentBinding) this.binding).passwordInput.getText().toString();
        if (InputValidator.isValidPassword(password)) {
            KeyboardUtil.getInstance().hide(this.activity);
            ((RemoteThirdPartyLoginPresenter) this.presenter).loginWithPassword(account, password);
        }
    }

    /**
     * Passes later as false and no Runnable, so a successful login triggers nothing on the
     * caller's side.
     */
    public static void startLoginActivitySimple(Context ctx) {
        y4(ctx, "", false, null);
    }

    // The method name must match the reflective lookup of its annotation below
    @StatisticMethod(eventId = "Login", eventKey = "Login", eventValue = "登录")
    public static void y4(Context ctx, String toastText, Boolean later, Runnable runnable) {
        try {
            // The join point records all four arguments; the closure state below holds the same
            // four in order, followed by the join point.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(startLoginJoinPoint, null, null, new Object[]{ctx, toastText, later, runnable});
            StatisticAspect aspectOf = StatisticAspect.getInstance();
            Object[] args = new Object[5];
            args[0] = ctx;
            args[1] = toastText;
            args[2] = later;
            args[3] = runnable;
            args[4] = linkClosureAndJoinPoint;
            ProceedingJoinPoint aroundClosure = new StartLoginActivityInvoker(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = loginAnnotation;
            if (annotation == null) {
                annotation = LoginFragment.class.getDeclaredMethod("y4", Context.class, String.class, Boolean.class, Runnable.class).getAnnotation(StatisticMethod.class);
                loginAnnotation = annotation;
            }
            aspectOf.aroundStatistic(aroundClosure, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final void launchLoginActivity(Context ctx, String toastText, Boolean later, Runnable runnable, JoinPoint joinPoint) {
        // A call made while the flag is set is ignored, including its Runnable, whose success
        // callback is then never delivered.
        if (!isResumed) {
            // Set before starting the activity, so repeated calls arriving before onResume are
            // dropped as well.
            isResumed = true;
            Intent intent = new Intent();
            // The extras carry the toast text, the later flag and a false title_linear flag for
            // the launched screen; the callback binder is attached through ActivityLauncher.
            intent.putExtra("toast", toastText);
            intent.putExtra("later", later);
            intent.putExtra("title_linear", false);
            ActivityLauncher.putBinder(intent, new LoginResultCallback(runnable));
            ActivityLauncher.startActivity(ctx, LoginFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_text_login), intent);
        }
    }

    /**
     * Result callbacks are forwarded to the presenter as they arrive.
     */
    @Override
    public void onFailure() {
        ((RemoteThirdPartyLoginPresenter) this.presenter).onFailure();
    }

    /**
     * The login API result is not handled by this fragment.
     */
    @Override
    public void requestLogin(ResultBean<UserLoginBean> resultBean) {
    }

    @Override
    public void onSuccess() {
        ((RemoteThirdPartyLoginPresenter) this.presenter).onSuccess();
    }

    /**
     * Clearing the flag lets the next launch proceed once this screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * LinkMovementMethod makes the ClickableSpans in the text respond to taps; the transparent
     * highlight keeps a tapped link from being painted with a background.
     */
    @Override
    public void setPrivacyText(SpannableStringBuilder text) {
        ((LoginFragmentBinding) this.binding).privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        ((LoginFragmentBinding) this.binding).privacyText.setHighlightColor(LibApplication.instance.getResources().getColor(android.R.color.transparent));
        ((LoginFragmentBinding) this.binding).privacyText.setText(text);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String getFragmentName() {
        return "LoginFragment";
    }

    /**
     * Each listener below has the same shape: a static join point part built when its class
     * initialises, onClick wrapping handleClick in an invoker closure for the click aspect, and
     * handleClick doing the actual work.
     */
    public static class ThirdPlatformClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickJoinPoint;
        public final LoginFragment fragment;

        static {
            ajc$preClinit();
        }

        public ThirdPlatformClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public static void ajc$preClinit() {
            Factory aspectFactory = new Factory("LoginFragment.java", ThirdPlatformClickListener.class);
            clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$3", "android.view.View", "v", "", "void"), 61);
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is passed as both the executing object and the target, and the view
                // as the single argument.
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                ProceedingJoinPoint ac = new LoginFragment3Invoker(new Object[]{this, v, jp})
                        .linkClosureAndJoinPoint(69648);
                aspect.aroundViewClick(ac);
            } catch (Throwable throwable) {
                // Checked throwables from the aspect or the handler leave onClick unchecked, since
                // onClick cannot declare them.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Starts the third-platform login through the base class.
         */
        public static final void handleClick(ThirdPlatformClickListener listener, View view, JoinPoint thisJoinPoint) throws Throwable {
            listener.fragment.loginWithThirdPlatform();
        }
    }

    public static class SecondPlatformClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickJoinPoint;
        public final LoginFragment fragment;

        static {
            ajc$preClinit();
        }

        public SecondPlatformClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public static void ajc$preClinit() {
            Factory aspectFactory = new Factory("LoginFragment.java", SecondPlatformClickListener.class);
            clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$2", "android.view.View", "v", "", "void"), 55);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                ProceedingJoinPoint ac = new LoginFragment2Invoker(new Object[]{this, v, jp})
                        .linkClosureAndJoinPoint(69648);
                aspect.aroundViewClick(ac);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Starts the second-platform login through the base class.
         */
        public static final void handleClick(SecondPlatformClickListener listener, View view, JoinPoint thisJoinPoint) throws Throwable {
            listener.fragment.loginWithSecondPlatform();
        }
    }

    public static class FirstPlatformClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickJoinPoint;
        public final LoginFragment fragment;

        static {
            ajc$preClinit();
        }

        public FirstPlatformClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public static void ajc$preClinit() {
            Factory aspectFactory = new Factory("LoginFragment.java", FirstPlatformClickListener.class);
            clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$1", "android.view.View", "v", "", "void"), 49);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                ProceedingJoinPoint ac = new LoginFragment1Invoker(new Object[]{this, v, jp})
                        .linkClosureAndJoinPoint(69648);
                aspect.aroundViewClick(ac);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Starts the first-platform login through the base class.
         */
        public static final void handleClick(FirstPlatformClickListener listener, View view, JoinPoint thisJoinPoint) throws Throwable {
            listener.fragment.loginWithFirstPlatform();
        }
    }

    public static class OnSubmitClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickJoinPoint;
        public final LoginFragment fragment;

        static {
            ajc$preClinit();
        }

        public OnSubmitClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public static void ajc$preClinit() {
            Factory aspectFactory = new Factory("LoginFragment.java", OnSubmitClickListener.class);
            clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$4", "android.view.View", "v", "", "void"), 71);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                ProceedingJoinPoint ac = new SubmitClickInvoker(new Object[]{this, v, jp})
                        .linkClosureAndJoinPoint(69648);
                aspect.aroundViewClick(ac);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Passes the hosting activity and the current token text to checkPermissionFor; a
         * NoSuchMethodException from it passes back through the closure and onClick rethrows it.
         */
        public static final void handleClick(OnSubmitClickListener listener, View view, JoinPoint thisJoinPoint) throws NoSuchMethodException {
            LibApplication.instance.checkPermissionFor(LoginFragment.getActivityForToast(listener.fragment), listener.fragment.getToken());
        }
    }

    public static class OnRegisterClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickJoinPoint;
        public final LoginFragment fragment;

        static {
            ajc$preClinit();
        }

        public OnRegisterClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public static void ajc$preClinit() {
            Factory aspectFactory = new Factory("LoginFragment.java", OnRegisterClickListener.class);
            clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$5", "android.view.View", "v", "", "void"), 77);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                ProceedingJoinPoint ac = new RegisterClickInvoker(new Object[]{this, v, jp})
                        .linkClosureAndJoinPoint(69648);
                aspect.aroundViewClick(ac);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Opens the reset-password screen through the statistics-wrapped ForgetFragment.p4, using
         * this fragment's activity as the Context.
         */
        public static final void handleClick(OnRegisterClickListener listener, View view, JoinPoint thisJoinPoint) throws Throwable {
            ForgetFragment.p4(LoginFragment.getActivityForLogin(listener.fragment));
        }
    }

    public static class OnLoginClickListener implements View.OnClickListener {

        public static JoinPoint.StaticPart clickJoinPoint;
        public final LoginFragment fragment;

        static {
            ajc$preClinit();
        }

        public OnLoginClickListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        public static void ajc$preClinit() {
            Factory aspectFactory = new Factory("LoginFragment.java", OnLoginClickListener.class);
            clickJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.dalbera.plugin.login.fragment.LoginFragment$6", "android.view.View", "v", "", "void"), 83);
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                ViewClickAspect aspect = ViewClickAspect.getInstance();
                ProceedingJoinPoint ac = new LoginClickInvoker(new Object[]{this, v, jp})
                        .linkClosureAndJoinPoint(69648);
                aspect.aroundViewClick(ac);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Runs the email and password checks and, if both pass, the login request.
         */
        public static final void handleClick(OnLoginClickListener listener, View view, JoinPoint thisJoinPoint) {
            invokeLogin(listener.fragment);
        }
    }

    /**
     * Static entry to the private attemptLogin, used by the login button's listener.
     */
    public static void invokeLogin(LoginFragment loginFragment) {
        loginFragment.attemptLogin();
    }

    /**
     * Gives the forget-password listener the hosting activity to use as a Context.
     */
    public static Activity getActivityForLogin(LoginFragment fragment) {
        return fragment.activity;
    }

    // Rethrows any throwable without declaring it as a checked exception
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(t), so the
        // compiler treats that path as ended; the cast is unchecked, so the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
