/*
 * Starts the upload entry by calling L0 on the listener's fragment with that fragment's activity,
 * so the call goes through the statistic advice.
 */
package archive.tk.user.aspect;

public class StartUploadRunnable
  implements Runnable
{
  public final UploadClickListener listener;

  public StartUploadRunnable(UploadClickListener paramListener)
  {
    this.listener = paramListener;
  }

  @Override
  public void run()
  {
    ArchiveUserUploadFragment localTkArchiveUserUploadFragment = this.listener.fragment;
    localTkArchiveUserUploadFragment.L0(ArchiveUserUploadFragment.getActivityForAttach(localTkArchiveUserUploadFragment));
  }
}
