/*
 * Reads the user-installed packages, sorts them by letter group and name, and flattens them into
 * one row list with a title row before each group. While building the list, it records each
 * title's row index in a map held by the single instance. getLetterPosition reads that map, so it
 * reflects only the latest getApkList call.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.app.LibApplication;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The installed apps (no system apps) in alphabetical order, each letter's group under a title
 * row (view type 1), and where each letter's group starts.
 */
public class DataCenter {

    public static final int VIEW_TYPE_TITLE = 1;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DataCenter instance;

    private final Map<String, Integer> letterPositions = new HashMap<>();

    public static DataCenter getInstance() {
        if (instance == null) {
            synchronized (DataCenter.class) {
                if (instance == null) {
                    instance = new DataCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the installed apps anew. "#" (names not starting with a letter) comes first.
     */
    public List<ApkInfoBean> getApkList() {
        PackageManager pm = LibApplication.instance.getPackageManager();
        List<ApkInfoBean> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (info.applicationInfo == null || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || TextUtils.equals(info.packageName, LibApplication.instance.getPackageName())) {
                continue;
            }
            apps.add(ApkInfoBean.build(pm, info));
        }
        final Collator collator = Collator.getInstance(Locale.getDefault());
        Collections.sort(apps, new Comparator<ApkInfoBean>() {
            @Override
            public int compare(ApkInfoBean a, ApkInfoBean b) {
                boolean aOther = "#".equals(a.letter);
                boolean bOther = "#".equals(b.letter);
                // The "#" group sorts ahead of every other letter, whatever compareTo would
                // return.
                if (aOther != bOther) {
                    return aOther ? -1 : 1;
                }
                int byLetter = a.letter.compareTo(b.letter);
                // Within a group, names are ordered by the default locale's Collator, so "apple"
                // comes before "Banana", though plain String order would put "Banana" first.
                return byLetter != 0 ? byLetter : collator.compare(a.appName, b.appName);
            }
        });
        List<ApkInfoBean> rows = new ArrayList<>();
        // Clearing and rebuilding happen under the same lock getLetterPosition takes, so it never
        // sees a half-filled map.
        synchronized (letterPositions) {
            letterPositions.clear();
            for (ApkInfoBean app : apps) {
                if (!letterPositions.containsKey(app.letter)) {
                    // The index is recorded before the title is added; groups "#" with two apps
                    // and "A" with one give rows [#-title, app, app, A-title, app] and positions #
                    // to 0, A to 3.
                    letterPositions.put(app.letter, rows.size());
                    ApkInfoBean title = new ApkInfoBean();
                    title.letter = app.letter;
                    title.setViewType(VIEW_TYPE_TITLE);
                    rows.add(title);
                }
                rows.add(app);
            }
        }
        return rows;
    }

    /**
     * The row of the letter's title in the last list read; a letter without apps gives the next
     * letter that has some, and 0 when none follows.
     */
    public int getLetterPosition(String letter) {
        synchronized (letterPositions) {
            Integer position = letterPositions.get(letter);
            if (position != null) {
                return position;
            }
            Integer next = null;
            for (Map.Entry<String, Integer> entry : letterPositions.entrySet()) {
                // Among recorded letters after the one asked for, excluding "#", the smallest row
                // index wins, which is the nearest following group; with # to 0, A to 3 and C to
                // 6, "B" gives 6 and "Z" gives 0.
                if (!"#".equals(entry.getKey()) && entry.getKey().compareTo(letter) > 0
                        && (next == null || entry.getValue() < next)) {
                    next = entry.getValue();
                }
            }
            return next != null ? next : 0;
        }
    }
}
