/*
 * Reset-password screen built on the shared account form, plus a static entry point that opens it.
 * p4 packs its Context and a join point into a ForgetFragmentInvoker and gives that closure, with
 * its StatisticMethod annotation, to the statistics aspect. When the aspect runs the closure,
 * showFindPassword launches a screen hosting this fragment under the find-password title. initView
 * reuses the base layout, hiding the register tip and relabelling the submit button.
 */
package login.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.ui.item.ForgetFragmentBinding;
import app.aspect.StatisticAspect;
import app.launcher.ActivityLauncher;
import login.contract.ExtendedAccountView;
import login.presenter.ResetPasswordPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ForgetFragment extends BasePresenterFragment<ResetPasswordPresenter> implements ExtendedAccountView {
    /**
     * Built once in the static initializer, so it is set before p4 can first run.
     */
    public static JoinPoint.StaticPart joinPoint;
    /**
     * Cache for p4's annotation, filled by reflection on the first call and reused after that.
     */
    public static Annotation startRegisterActivityAnnotation;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory aspectFactory = new Factory("ForgetFragment.java", ForgetFragment.class);
        joinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("9", "startRegisterActivity", "com.dalbera.plugin.login.fragment.ForgetFragment", "android.content.Context", "context", "", "void"), 33);
    }

    // The method name must match the reflective lookup of its annotation below
    @StatisticMethod(eventId = "Login", eventKey = "Login", eventValue = "忘记密码")
    public static void p4(Context ctx) throws Throwable {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, null, null, ctx);
        StatisticAspect aspectOf = StatisticAspect.getInstance();
        // Order matters: ForgetFragmentInvoker.run reads index 0 as the Context and index 1 as the
        // join point.
        Object[] args = new Object[2];
        args[0] = ctx;
        args[1] = linkClosureAndJoinPoint;
        ProceedingJoinPoint aroundClosure = new ForgetFragmentInvoker(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = startRegisterActivityAnnotation;
        if (annotation == null) {
            annotation = ForgetFragment.class.getDeclaredMethod("p4", Context.class).getAnnotation(StatisticMethod.class);
            startRegisterActivityAnnotation = annotation;
        }
        aspectOf.aroundStatistic(aroundClosure, (StatisticMethod) annotation);
    }

    public static final void showFindPassword(Context ctx, JoinPoint linkClosureAndJoinPoint) {
        ActivityLauncher.launch(ctx, ForgetFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_190_find_pwd));
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        ((ForgetFragmentBinding) this.binding).registerTipView.setVisibility(View.GONE);
        ((ForgetFragmentBinding) this.binding).submitButton.setText(R.string.playmods_190_reset_pwd);
    }

    @Override
    public String getFragmentName() {
        return "ForgetFragment";
    }
}
