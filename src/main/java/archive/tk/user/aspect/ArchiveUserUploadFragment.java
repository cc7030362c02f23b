/*
 * Shows the user's upload list under a header that holds a notice and an upload button, and routes
 * five actions through statistic advice: upload entry, share, use, download and start game. Each
 * advised entry (L0, R, W1, c1, e1) builds a join point from a static part made in ajc$preClinit.
 * It wraps the real work in a closure class and passes both, with its cached StatisticMethod
 * annotation, to StatisticAspect.aroundStatistic. When that advice proceeds, the closure calls a
 * static invoke method here, which does the work. Login state sets the button icon and decides
 * whether loadData runs the base load.
 */
package archive.tk.user.aspect;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import archive.util.ArchiveEventDispatcher;
import app.main.archive.tk.entity.params.ArchiveUserParams;
import archive.tk.fragment.ArchiveBaseFragment;
import app.main.archive.tk.mvp.model.ArchiveUserModel;
import app.main.archive.tk.ui.contract.ArchiveViewContract;
import app.aspect.StatisticAspect;
import app.crypto.Dimens;
import app.main.common.span.ColorClickableSpan;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class ArchiveUserUploadFragment
        extends ArchiveBaseFragment<ArchiveUserModel, ArchiveUserParams>
        implements ArchiveViewContract {
  /**
   * Static join-point parts, filled once by ajc$preClinit: 0 is used by L0, 1 by c1, 2 by W1, 3 by
   * e1 and 4 by R. Each method uses the same index for its part and for its annotation cache.
   */
  public static JoinPoint.StaticPart ajc$tjp_0;
  public static JoinPoint.StaticPart ajc$tjp_1;
  public static JoinPoint.StaticPart ajc$tjp_2;
  public static JoinPoint.StaticPart ajc$tjp_3;
  public static JoinPoint.StaticPart ajc$tjp_4;
  /**
   * Null until initViews inflates the header, which is why updateUploadButton checks it before
   * setting an icon.
   */
  public ImageView uploadButton;


  /**
   * StatisticMethod annotations, looked up by reflection on first use and then reused: 0 for L0, 1
   * for c1, 2 for W1, 3 for e1, 4 for R.
   */
  public static Annotation ajc$anno$0;
  public static Annotation ajc$anno$1;
  public static Annotation ajc$anno$2;
  public static Annotation ajc$anno$3;
  public static Annotation ajc$anno$4;

  static {
    // Runs when the class loads, so every static part exists before any advised method builds a
    // join point from it.
    ajc$preClinit();
  }

  /**
   * Static accessors that hand the listener classes the fragment's activity field.
   * StartUploadRunnable uses this one and onClickInternal uses getActivityForUpload.
   */
  public static Activity getActivityForAttach(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment) {
    return paramTkArchiveUserUploadFragment.activity;
  }

  public static Activity getActivityForUpload(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment) {
    return paramTkArchiveUserUploadFragment.activity;
  }

  /**
   * The invoke methods are what the closures call once the advice proceeds. Each ignores the join
   * point and runs the real work on the given fragment.
   */
  public static final void invokeGotoDownload(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment, Context paramContext, ArchiveBean paramArchiveBean, JoinPoint paramJoinPoint) {
    paramTkArchiveUserUploadFragment.startDownload(paramContext, paramArchiveBean);
  }

  public static final void invokeGotoUpload(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment, Context paramContext, JoinPoint paramJoinPoint) {
    // Goes through callSuperL0 so the base L0 runs. Calling L0 here would build another join point
    // and enter the advice again.
    paramTkArchiveUserUploadFragment.callSuperL0(paramContext);
  }

  public static final void invokeGotoUse(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment, Context paramContext, ArchiveBean paramArchiveBean, JoinPoint paramJoinPoint) {
    paramTkArchiveUserUploadFragment.useArchive(paramContext, paramArchiveBean);
  }

  // Builds the static join points for the advised methods.
  public static void ajc$preClinit() {
    Factory localFactory = new Factory("TkArchiveUserUploadFragment.java", ArchiveUserUploadFragment.class);
    ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "gotoUpload", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment", "android.content.Context", "context", "", "void"), 92);
    ajc$tjp_1 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "gotoDownload", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 98);
    ajc$tjp_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "gotoUse", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:bean", "", "void"), 105);
    ajc$tjp_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("4", "startGame", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment", "", "", "", "void"), 111);
    ajc$tjp_4 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "shareArchive", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment", "android.content.Context:com.dalbera.archive.bean.ArchiveBean", "context:archiveBean", "", "void"), 117);
  }

  public static final void invokeShareArchive(ArchiveUserUploadFragment paramArchiveUserUploadFragment, Context paramContext, ArchiveBean paramArchiveBean, JoinPoint paramJoinPoint)
          throws NoSuchMethodException {
    // Uses callSuperR to reach the base R without passing through the advice again.
    paramArchiveUserUploadFragment.callSuperR(paramContext, paramArchiveBean);
  }

  public static final void invokeStartGame(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment, JoinPoint paramJoinPoint) {
    paramTkArchiveUserUploadFragment.launchGame();
  }

  @Override
  public void loadData() {
    // When isUserLoggedIn is false, the base load and hideLoading are skipped, and only loadMore
    // runs.
    if (LibApplication.instance.isUserLoggedIn()) {
      hideLoading();
      super.loadData();
      // Returning here means loadMore is reached only when logged out.
      return;
    }
    loadMore();
  }

  @Override
  public void loadOrRefresh() {
    // Always loads more, whatever the login state, unlike loadData.
    loadMore();
  }

  @Override
  @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（上传游戏存档）")
  public void L0(Context paramContext) {
    try {
      // The fragment is both this and target, and the context is the only recorded argument.
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramContext);
      StatisticAspect localStatisticAspect = StatisticAspect.getInstance();
      // The closure state {fragment, context, join point} must keep the order that
      // UploadEntryAspect.run casts. When the advice proceeds, that run calls invokeGotoUpload and
      // so the base L0.
      ProceedingJoinPoint localProceedingJoinPoint = new UploadEntryAspect(new Object[]{this, paramContext, localJoinPoint}).linkClosureAndJoinPoint(69648);
      Annotation localAnnotation;
      // getDeclaredMethod needs the exact name and parameter types, so renaming L0 or changing its
      // parameters makes this lookup throw NoSuchMethodException.
      if (ajc$anno$0 == null) {
        localAnnotation = ArchiveUserUploadFragment.class.getDeclaredMethod("L0", new Class[]{Context.class}).getAnnotation(StatisticMethod.class);
        ajc$anno$0 = localAnnotation;
      } else {
        localAnnotation = ajc$anno$0;
      }
      // The upload body runs only if aroundStatistic proceeds with the join point.
      localStatisticAspect.aroundStatistic(localProceedingJoinPoint, (StatisticMethod)localAnnotation);
    } catch (Throwable throwable) {
      // Any throwable, checked or not, is rethrown unchanged, so callers see the original
      // exception.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void showMessage(String paramString) {
    showToast(paramString);
  }

  @Override
  public void updateUploadButton(int paramInt) {
    // Only 1 selects the upload icon. Any other value, such as the 3 that initViews passes when
    // logged out, selects the login icon.
    if (1 == paramInt) {
      if (this.uploadButton != null) {
        this.uploadButton.setImageResource(R.drawable.icon_tk_upload_btn);
      }
    } else if (this.uploadButton != null) {
      this.uploadButton.setImageResource(R.drawable.icon_tk_login_btn);
    }
    // Reloads on every call, even when the button is null. The call from initViews therefore also
    // starts a load: when logged in, loadData hides loading and runs the base load; when logged
    // out, it loads more.
    loadData();
  }

  @Override
  @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（分享存档）")
  public void R(Context paramContext, ArchiveBean paramArchiveBean)
          throws NoSuchMethodException {
    try {
      // Built from ajc$tjp_4 and records both the context and the bean as arguments.
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, paramContext, paramArchiveBean);
      StatisticAspect localStatisticAspect = StatisticAspect.getInstance();
      // ShareArchiveAspect casts this four-entry state in this order and calls invokeShareArchive,
      // which reaches the base R through callSuperR.
      ProceedingJoinPoint localProceedingJoinPoint = new ShareArchiveAspect(new Object[]{this, paramContext, paramArchiveBean, localJoinPoint}).linkClosureAndJoinPoint(69648);
      Annotation localAnnotation;
      if (ajc$anno$4 == null) {
        // The lookup needs the name R and both parameter types; the result is cached in ajc$anno$4
        // after the first call.
        localAnnotation = ArchiveUserUploadFragment.class.getDeclaredMethod("R", new Class[]{Context.class, ArchiveBean.class}).getAnnotation(StatisticMethod.class);
        ajc$anno$4 = localAnnotation;
      } else {
        localAnnotation = ajc$anno$4;
      }
      localStatisticAspect.aroundStatistic(localProceedingJoinPoint, (StatisticMethod)localAnnotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（使用存档）")
  public void W1(Context paramContext, ArchiveBean paramArchiveBean) {
    try {
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, paramContext, paramArchiveBean);
      StatisticAspect localStatisticAspect = StatisticAspect.getInstance();
      // UseArchiveAspect unpacks this state into invokeGotoUse, which calls useArchive rather than
      // a base method.
      ProceedingJoinPoint localProceedingJoinPoint = new UseArchiveAspect(new Object[]{this, paramContext, paramArchiveBean, localJoinPoint}).linkClosureAndJoinPoint(69648);
      Annotation localAnnotation;
      if (ajc$anno$2 == null) {
        localAnnotation = ArchiveUserUploadFragment.class.getDeclaredMethod("W1", new Class[]{Context.class, ArchiveBean.class}).getAnnotation(StatisticMethod.class);
        ajc$anno$2 = localAnnotation;
      } else {
        localAnnotation = ajc$anno$2;
      }
      localStatisticAspect.aroundStatistic(localProceedingJoinPoint, (StatisticMethod)localAnnotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（下载存档）")
  public void c1(Context paramContext, ArchiveBean paramArchiveBean)
          throws NoSuchMethodException {
    try {
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_1, this, this, paramContext, paramArchiveBean);
      StatisticAspect localStatisticAspect = StatisticAspect.getInstance();
      // DownloadArchiveAspect passes this state to invokeGotoDownload, which calls startDownload.
      ProceedingJoinPoint localProceedingJoinPoint = new DownloadArchiveAspect(new Object[]{this, paramContext, paramArchiveBean, localJoinPoint}).linkClosureAndJoinPoint(69648);
      Annotation localAnnotation;
      if (ajc$anno$1 == null) {
        localAnnotation = ArchiveUserUploadFragment.class.getDeclaredMethod("c1", new Class[]{Context.class, ArchiveBean.class}).getAnnotation(StatisticMethod.class);
        ajc$anno$1 = localAnnotation;
      } else {
        localAnnotation = ajc$anno$1;
      }
      localStatisticAspect.aroundStatistic(localProceedingJoinPoint, (StatisticMethod)localAnnotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  @StatisticMethod(eventId = "TocaTool", eventValue = "我的存档（进入游戏）")
  public void e1() {
    try {
      // No arguments are recorded, so the closure state holds only the fragment and the join
      // point, matching the two casts in StartGameAspect.run.
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
      StatisticAspect localStatisticAspect = StatisticAspect.getInstance();
      ProceedingJoinPoint localProceedingJoinPoint = new StartGameAspect(new Object[]{this, localJoinPoint}).linkClosureAndJoinPoint(69648);
      Annotation localAnnotation;
      if (ajc$anno$3 == null) {
        // An empty Class array matches the no-argument e1 in the reflective lookup.
        localAnnotation = ArchiveUserUploadFragment.class.getDeclaredMethod("e1", new Class[0]).getAnnotation(StatisticMethod.class);
        ajc$anno$3 = localAnnotation;
      } else {
        localAnnotation = ajc$anno$3;
      }
      localStatisticAspect.aroundStatistic(localProceedingJoinPoint, (StatisticMethod)localAnnotation);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ArchiveEventDispatcher.getInstance().unregister(this);
    LibApplication.instance.removeLoginListener(this);
  }

  @Override
  public void initListener() {
    super.initListener();
    // Event registration depends on shouldRegisterEvent, while the account listener is added on
    // every call.
    if (shouldRegisterEvent()) {
      ArchiveEventDispatcher.getInstance().register(this);
    }
    LibApplication.instance.addAccountListener(this);
  }

  @Override
  public void initViews(View paramView, LayoutInflater paramLayoutInflater) {
    super.initViews(paramView, paramLayoutInflater);
    this.refreshEnabled = false;
    // The parameter is reused for the inflated header, so from here paramView means the header and
    // not the fragment root. Inflating with a null root leaves the header unattached until
    // addHeader.
    paramView = paramLayoutInflater.inflate(R.layout.tk_main_archive_user_upload_layout, null);
    SpannableStringBuilder localBuilder = new SpannableStringBuilder();
    TextView localTextView = (TextView) paramView.findViewById(R.id.tk_main_archive_user_upload_layout_notice);
    localBuilder.append(LibApplication.instance.getResources().getString(R.string.playmods_tk_archive_user_upload_notice));
    localBuilder.append("\n");
    localBuilder.append("\n");
    // i and j bound the title text. For example, if the notice string is 20 characters, i is 22
    // after the two newlines, and j is 22 plus the title length.
    int i = localBuilder.length();
    localBuilder.append(LibApplication.instance.getResources().getString(R.string.playmods_dlg_notice_title));
    int j = localBuilder.length();
    // The click handler does nothing; the span only colors the title.
    ColorClickableSpan noticeSpan = new ColorClickableSpan() {
      @Override
      public void onClick(View paramAnonymousView) {
      }
    };
    noticeSpan.setColor(LibApplication.instance.getResources().getColor(R.color.color_text));
    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the text appended right at j does not take
    // on the span's color.
    localBuilder.setSpan(noticeSpan, i, j, 33);
    localBuilder.append(LibApplication.instance.getResources().getString(R.string.playmods_tk_archive_user_upload_notice_3));
    localTextView.setText(localBuilder);
    // LinkMovementMethod is what lets the clickable span in this TextView receive touches.
    localTextView.setMovementMethod(LinkMovementMethod.getInstance());
    this.uploadButton = ((ImageView) paramView.findViewById(R.id.tk_main_archive_user_upload_layout_btn));
    // Clicks go through UploadClickListener, which starts the upload when logged in and starts
    // login otherwise.
    this.uploadButton.setOnClickListener(new UploadClickListener(this));
    // The initial icon follows isUserLoggedIn: 1 gives upload, and 3 falls to the login icon.
    if (LibApplication.instance.isUserLoggedIn()) {
      updateUploadButton(1);
    } else {
      updateUploadButton(3);
    }
    this.listView.setDividerHeight(Dimens.dividerHeight);
    this.listView.addHeader(paramView);
  }

  @Override
  public String getFragmentName() {
    // Returns a fixed name rather than the class's simple name.
    return "TkArchiveUserUploadFragment";
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics are erased, so this cast is never checked and the throwable passes through as is.
    // The method never returns normally; its return type only lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }

  /**
   * Private bridges that let the static invoke methods reach the base L0 and R, since a super call
   * is only possible from inside an instance method of this class.
   */
  private void callSuperL0(Context paramContext) {
    super.L0(paramContext);
  }

  private void callSuperR(Context paramContext, ArchiveBean paramArchiveBean) throws NoSuchMethodException {
    super.R(paramContext, paramArchiveBean);
  }
}
