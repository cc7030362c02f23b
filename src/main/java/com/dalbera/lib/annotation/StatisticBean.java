/*
 * Holds a key and one or more values; the single-argument constructor uses an empty key.
 */
package com.dalbera.lib.annotation;

public class StatisticBean {

	public String key;

	public String[] value;

	public StatisticBean(String value) {
		this("", value);
	}

	public StatisticBean(String key, String... value) {
		super();
		this.key = key;
		this.value = value;
	}
}
