package app.clean;

import android.content.Context;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.app.LibApplication;

import java.io.File;

import net.playmods.R;

/**
 * Finds the app's cache files (its internal and external cache folders). The cache group has no
 * select mark (view type 1): it is always cleaned.
 */
public class CacheScanTask extends CleanTask {

    @Override
    public void scan() {
        Context context = LibApplication.instance;
        info.setViewType(1);
        info.name = context.getString(R.string.playmods_text_app_clear_cache);
        info.refresh = 1;
        FileVisitor visitor = new FileVisitor() {
            @Override
            public void visit(File file) {
                ClearInfo entry = fileEntry(file, 5);
                entry.parent = info;
                info.child.add(entry);
                info.size += entry.size;
                info.count++;
                onFound(entry);
            }
        };
        walk(context.getCacheDir(), 8, visitor);
        walk(context.getExternalCacheDir(), 8, visitor);
    }
}
