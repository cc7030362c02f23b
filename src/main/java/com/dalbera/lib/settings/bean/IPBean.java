/*
 * Holds a host string and a boolean match flag; no JSON names, no behaviour.
 */
package com.dalbera.lib.settings.bean;

import app.bean.AdItem;

public class IPBean extends AdItem {
    public boolean isMatch;
    public String host;
}
