package com.dalbera.archive.floating;

import app.bean.AdItem;

/**
 * The footer row of a floating list: its text, whether a tap retries, and whether it is in the list.
 */
public class GamePluginBottomBean extends AdItem {

    public String name;
    public boolean clickable;
    public boolean isAdd;
}
