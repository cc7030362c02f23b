package com.dalbera.android.bean.clear;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import app.bean.AdItem;

/**
 * One row of the cleaner: a group header (its files in {@link #child}) or a file under one (its
 * header in {@link #parent}). The view type tells the kinds apart (3 = installation packages,
 * 4 = large files, 5 = an installation package file).
 */
public class ClearInfo extends AdItem {

    public String name;
    public String description;
    /**
     * Version line of an installation package.
     */
    public String apkInfo;
    public String path;
    public Drawable icon;

    /**
     * Bytes the row frees; for a header, those of its files.
     */
    public long size;
    /**
     * Files under a header.
     */
    public int count;

    /**
     * 1 when the header's select mark is set.
     */
    public int select;
    /**
     * 1 while the group is still being scanned.
     */
    public int refresh;
    /**
     * 1 while the header shows its files.
     */
    public int expand;
    /**
     * 1 when the header reacts to taps.
     */
    public int click = 1;
    /**
     * 1 when the package file cannot be read (no icon of its own).
     */
    public int broken;

    public List<ClearInfo> child = new ArrayList<>();
    public ClearInfo parent;

    /**
     * Whether the header of this file has its select mark set.
     */
    public boolean checkParentSelect() {
        return parent != null && parent.select == 1;
    }
}
