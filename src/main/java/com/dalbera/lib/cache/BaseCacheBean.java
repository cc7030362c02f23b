/*
 * Empty AdItem subclass; SettingConfigBean extends it and adds all its fields.
 */
package com.dalbera.lib.cache;

import app.bean.AdItem;

public class BaseCacheBean extends AdItem {
}
