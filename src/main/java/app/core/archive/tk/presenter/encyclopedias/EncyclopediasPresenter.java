package app.core.archive.tk.presenter.encyclopedias;

import app.paging.BasePresenter;
import common.base.core.listener.OnItemClickListener;

/**
 * The encyclopedia tab. It loads nothing itself: its pages (items, recipes, easter eggs) load
 * their own lists.
 */
public class EncyclopediasPresenter extends BasePresenter<OnItemClickListener<Integer>> {
}
