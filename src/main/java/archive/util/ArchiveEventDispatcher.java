/*
 * Process-wide hub for archive praise events: listeners register through the inherited BaseManager
 * list, and onPraise relays each praise to them. The dispatcher itself implements the listener
 * interface, so it can be passed wherever a single listener is expected.
 */
package archive.util;

import app.callback.CollectionUtils;
import app.callback.ItemAction;
import app.manager.BaseManager;
import core.common.app.listener.ArchiveActionListener;

/**
 * 存档事件分发器，提供全局单例来统一广播存档变更。
 */
public class ArchiveEventDispatcher extends BaseManager<ArchiveActionListener>
        implements ArchiveActionListener {

    public static volatile ArchiveEventDispatcher instance;

    /**
     * 获取 ArchiveEventDispatcher 单例实例。
     * <p>采用 volatile + 双重检查锁定实现线程安全的延迟初始化。</p>
     *
     * @return 唯一的 ArchiveEventDispatcher 实例
     */
    public static final ArchiveEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (ArchiveEventDispatcher.class) {
                if (instance == null) {
                    instance = new ArchiveEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 通知所有已注册的监听器。
     *
     * @param archiveId 存档 ID
     */
    @Override
    public void onPraise(final String archiveId) {
        // Each listener gets the same archiveId, iterated through
        // CollectionUtils.forEachRemovingNulls over the inherited listeners collection.
        CollectionUtils.forEachRemovingNulls(listeners, new ItemAction<ArchiveActionListener>() {
            @Override
            public void accept(ArchiveActionListener listener) {
                listener.onPraise(archiveId);
            }
        });
    }
}
