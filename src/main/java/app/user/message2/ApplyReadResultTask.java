/*
 * Runs on the main thread after MarkReadTask and hands that task's filtered message list to the
 * presenter's refreshList.
 */
package app.user.message2;

public class ApplyReadResultTask implements Runnable {
    public final MarkReadTask markTask;

    public ApplyReadResultTask(MarkReadTask markTask) {
        this.markTask = markTask;
    }

    @Override
    public void run() {
        markTask.callback.task.presenter.refreshList(markTask.result.data);
    }
}
