package app.base.archive.tk.view.main;

import app.base.archive.tk.helper.TkFloatingHelper;
import app.base.lib.pkg.PackageObserver;
import app.core.archive.tk.listener.CoordinateScrollListener;
import app.module.archive.listener.OnArchiveConfigMainListener;
import common.base.core.listener.OnItemClickListener;

/**
 * The in-game tool's main page: it shows the set-up, switches its tabs (archives, map,
 * encyclopedia), follows the game being installed or removed and the floating tools opening or
 * closing, and brings a tab's content to the top when the tab asks.
 */
public interface TkMainView extends OnArchiveConfigMainListener, OnItemClickListener<Integer>,
        CoordinateScrollListener, PackageObserver.OnPackageListener, TkFloatingHelper.OnFloatingListener {
}
