package com.dalbera.android.bean.settings;

import common.core.lib.bean.EmptyEntity;

/**
 * One selectable API host. host has no default and may be null.
 */
public class IPBean extends EmptyEntity {

    public String host;

}
