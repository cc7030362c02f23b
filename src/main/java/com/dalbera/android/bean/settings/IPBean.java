/*
 * Holds the single host string for one row of the host list that IPItemHolder shows.
 */
package com.dalbera.android.bean.settings;

import app.bean.AdItem;

public class IPBean extends AdItem {

    public String host;

}
