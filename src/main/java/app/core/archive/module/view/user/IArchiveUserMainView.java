package app.core.archive.module.view.user;

import common.base.core.listener.OnItemClickListener;

/**
 * The user's archive page: the item of a choice is the list to show (uploads, downloads,
 * shares).
 */
public interface IArchiveUserMainView extends OnItemClickListener<Integer> {
}
