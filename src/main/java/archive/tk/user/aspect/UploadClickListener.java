/*
 * Handles taps on the upload button. onClick wraps the tap in a join point and a
 * ClickListenerAspect closure and hands both to ViewClickAspect.aroundViewClick. If that advice
 * proceeds, onClickInternal either runs StartUploadRunnable, which calls the fragment's advised
 * L0, or starts login from the fragment's activity.
 */
package archive.tk.user.aspect;

import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.main.archive.tk.upload.ArchiveUploadService;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UploadClickListener implements View.OnClickListener {
  /**
   * Static part for onClick, built once when the class loads.
   */
  public static JoinPoint.StaticPart ajc$tjp_0;

  /**
   * The fragment whose button this listener serves; StartUploadRunnable and onClickInternal both
   * read it.
   */
  public final ArchiveUserUploadFragment fragment;

  static {
    ajc$preClinit();
  }

  public UploadClickListener(ArchiveUserUploadFragment paramTkArchiveUserUploadFragment) {
    this.fragment = paramTkArchiveUserUploadFragment;
  }

  // Builds the static join point for onClick.
  public static void ajc$preClinit() {
    Factory localFactory = new Factory("TkArchiveUserUploadFragment.java", UploadClickListener.class);
    ajc$tjp_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalbera.archive.tk.fragment.user.TkArchiveUserUploadFragment$2", "android.view.View", "v", "", "void"), 66);
  }

  /**
   * When isUserLoggedIn is true, the upload entry runs immediately on this thread; otherwise login
   * starts from the fragment's activity.
   */
  public static final void onClickInternal(UploadClickListener paramListener, View paramView, JoinPoint paramJoinPoint) throws Throwable {
    if (LibApplication.instance.isUserLoggedIn()) {
      // The runnable is run directly, not posted, so L0 executes inside this click.
      new StartUploadRunnable(paramListener).run();
    } else {
      ArchiveUploadService.startLogin(ArchiveUserUploadFragment.getActivityForUpload(paramListener.fragment));
    }
  }

  @Override
  public void onClick(View paramView) {
    try {
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
      ViewClickAspect localViewClickAspect = ViewClickAspect.getInstance();
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramView;
      arrayOfObject[2] = localJoinPoint;
      // The state order {listener, view, join point} must match the casts in
      // ClickListenerAspect.run.
      ProceedingJoinPoint localProceedingJoinPoint = new ClickListenerAspect(arrayOfObject).linkClosureAndJoinPoint(69648);
      localViewClickAspect.aroundViewClick(localProceedingJoinPoint);
    } catch (Throwable throwable) {
      // The original throwable is rethrown unchecked and unchanged.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
