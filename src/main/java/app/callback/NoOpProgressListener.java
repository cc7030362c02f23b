package app.callback;

import app.presenter.ProgressListener;

/**
 * ProgressListener that ignores every report. Subclasses override the reports they show; a total
 * reported through onFloat reaches them as onRange(action, 0, total).
 */
public class NoOpProgressListener implements ProgressListener {

    @Override
    public void onFloat(int action, float total) {
        onRange(action, 0, total);
    }

    @Override
    public void onRange(int action, float point, float range) {
    }

    @Override
    public void onArgs(int action, Object[] args) {
    }

    @Override
    public void onText(int action, String text) {
    }
}
