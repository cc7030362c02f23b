/*
 * Scans shared storage for files whose lowercased name ends in one of the junk suffixes, and fills
 * the inherited group info as view type 2 with each hit as a child. Each hit, built by fileEntry,
 * is added to the group's children, size and count. It is then copied into the optional items list
 * under that list's lock and reported through onFound. setItems must be called before scan for the
 * copy to happen.
 */
package app.clean;

import android.content.Context;
import android.os.Environment;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.List;
import java.util.Locale;

import net.playmods.R;

/**
 * Finds junk files in the shared storage: temporary files, logs and backups. The junk group
 * (view type 2) is cleaned only while its select mark is set, which it is at first.
 */
public class JunkScanTask extends CleanTask {

    /**
     * These are matched against the lowercased file name, so they must stay lowercase; a name such
     * as Crash.LOG still matches .log.
     */
    public static final String[] JUNK_SUFFIXES = {".tmp", ".temp", ".log", ".bak"};

    public List<ClearInfo> items;

    public void setItems(List<ClearInfo> items) {
        this.items = items;
    }

    @Override
    public void scan() {
        Context context = LibApplication.instance;
        info.setViewType(2);
        info.name = context.getString(R.string.playmods_text_app_clear_junk);
        info.select = 1;
        info.refresh = 1;
        walk(Environment.getExternalStorageDirectory(), 6, new FileVisitor() {
            @Override
            public void visit(File file) {
                if (!isJunk(file)) {
                    return;
                }
                ClearInfo entry = fileEntry(file, 5);
                entry.parent = info;
                info.child.add(entry);
                info.size += entry.size;
                info.count++;
                if (items != null) {
                    // The lock is on the list itself, so any other code that reads the same list
                    // must synchronize on it too.
                    synchronized (items) {
                        items.add(entry);
                    }
                }
                onFound(entry);
            }
        });
    }

    public static boolean isJunk(File file) {
        // Locale.ROOT keeps the case folding the same on every device, whatever the user's
        // language.
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : JUNK_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
