/*
 * Vertical list fragment built on BaseRecycleFragment with a LinearLayoutManager. It asks for the
 * next page once the last item is fully shown, restores a saved scroll position, and supplies the
 * layout manager. createLayoutManager reuses an existing manager if one is set. Otherwise it
 * builds a grid when getSpanCount is positive, or a linear manager whose smooth scroll has a
 * capped duration.
 */
package app.fragment2;

import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.AdItem;
import app.paging.PagedPresenter;
import app.ui.item.FragmentBinding;

public abstract class BaseListFragment<Presenter extends PagedPresenter, T extends AdItem, VB extends FragmentBinding> extends BaseRecycleFragment<Presenter, T, LinearLayoutManager, VB> {

	public static final String TAG = BaseListFragment.class.getSimpleName();

	@Override
	public void onScrolledPosition(RecyclerView recyclerView, int dx, int dy) {
		// Loads more only when another page exists and the last adapter item is completely
		// visible; with 20 items, position 19 must be fully on screen.
		if (hasNextPage && layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
			tryLoadMore();
		}
	}

	@Override
	public void onRangeChanged(int startPosition, int scrolled) {
		// Puts startPosition at the leading edge, shifted by scrolled pixels, with no animation.
		layoutManager.scrollToPositionWithOffset(startPosition, scrolled);
	}

	@Override
	public int getOrientation() {
		return RecyclerView.VERTICAL;
	}


	public void smoothScrollTo(int scrollPosition) {
		// Does nothing before the layout manager exists; the fresh State passed here is not read
		// by the linear manager's override below.
		if (layoutManager != null) {
			layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), scrollPosition);
		}
	}

	@Override
	public int getSpanCount() {
		return super.getSpanCount();
	}

	@Override
	public LinearLayoutManager createLayoutManager() {
		if (layoutManager != null) {
			return layoutManager;
		}
		int spanCount = getSpanCount();
		if (spanCount > 0) {
			// GridLayoutManager extends LinearLayoutManager, so it fits the return type; its
			// smooth scroll keeps the default behaviour.
			return new GridLayoutManager(activity, spanCount, getOrientation(), false) {
				@Override
				public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
					super.smoothScrollToPosition(recyclerView, state, position);
				}
			};
		} else {
			return new LinearLayoutManager(activity, getOrientation(), false) {
				@Override
				public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
					try {
						// Exceptions thrown during layout are printed and not rethrown, so the
						// layout pass ends without propagating them.
						super.onLayoutChildren(recycler, state);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
					LinearSmoothScroller smoothScroller = new LinearSmoothScroller(activity) {
						@Override
						public int calculateTimeForScrolling(int dx) {
							// Distances above 3000 pixels are timed as 3000, so a 9000-pixel jump
							// takes as long as a 3000-pixel one.
							if (dx > 3000) {
								dx = 3000;
							}

							return super.calculateTimeForScrolling(dx);
						}

						@Override
						public PointF computeScrollVectorForPosition(int targetPosition) {
							// Takes the direction toward the target from the fragment's
							// layoutManager field.
							return layoutManager.computeScrollVectorForPosition(targetPosition);
						}
					};
					smoothScroller.setTargetPosition(position);
					startSmoothScroll(smoothScroller);
				}
			};
		}
	}
}
