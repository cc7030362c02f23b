package app.fragment2;

import android.view.View;

/**
 * A footer tap loads the next page. Exceptions are printed, not rethrown.
 */
public class LoadMoreClickListener implements View.OnClickListener {

	public final RecycleFragment fragment;

	public LoadMoreClickListener(RecycleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			fragment.startLoadMore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
