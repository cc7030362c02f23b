package utils;

import android.os.Bundle;

import lu.torrarix.foza.Data.FozaTargetProcessInfo;
import lu.torrarix.foza.Framework.Impl.ScaleActivityManager;

/** What a stub intent carries to the process it starts: the activity manager's binder and the process's entry. */
public final class ProcessBinderHelper {

    public static final ProcessBinderHelper instance = new ProcessBinderHelper();

    public Bundle wrap(FozaTargetProcessInfo info) {
        Bundle bundle = new Bundle();
        bundle.putBinder("manager", ScaleActivityManager.sActivityManagerImpl);
        bundle.putParcelable("info", info);
        return bundle;
    }
}
