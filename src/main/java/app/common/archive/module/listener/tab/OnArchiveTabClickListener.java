package app.common.archive.module.listener.tab;

import common.base.core.listener.OnItemClickListener;

/**
 * The archive page's tabs (mine, top, newest): the item is the tapped tab's index among the tab
 * bar's children.
 */
public interface OnArchiveTabClickListener extends OnItemClickListener<Integer> {
}
