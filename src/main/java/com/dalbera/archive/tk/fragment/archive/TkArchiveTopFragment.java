/*
 * A variant of the archive list screen. Its download, use and start-game actions each call the
 * matching inherited handler. Each action carries a StatisticMethod annotation, so the call is
 * recorded as a TocaTool event with its own event value.
 */
package com.dalbera.archive.tk.fragment.archive;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;

public class TkArchiveTopFragment extends TkArchiveNewFragment {
    
    
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u5927\u795e\u5b58\u6863\uff08\u70b9\u51fb\u4e0b\u8f7d\uff09")
    @Override
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        // This keeps the NoSuchMethodException declaration of the overridden method and passes the
        // same context and bean straight to the inherited download handler.
        gotoDownArchive(context, bean);
    }
    
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u5927\u795e\u5b58\u6863\uff08\u70b9\u51fb\u4f7f\u7528\uff09")
    @Override
    public void gotoUse(Context context, ArchiveBean bean) {
        gotoUseArchive(context, bean);
    }
    
    @StatisticMethod(eventId = "TocaTool", eventValue = "\u5927\u795e\u5b58\u6863\uff08\u8fdb\u5165\u6e38\u620f\uff09")
    @Override
    public void startGame() {
        startGameNow();
    }
    
    @Override
    public String getName() {
        return "TkArchiveTopFragment";
    }
}
