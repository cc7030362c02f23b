package com.dalbera.lib.annotation;

public class UmengBean {

	public String key;

	public String[] value;

	/**
	 * Gives an empty key and a one-element value array.
	 */
	public UmengBean(String value) {
		this("", value);
	}

	public UmengBean(String key, String... value) {
		super();
		this.key = key;
		// A varargs array is stored as passed, not copied.
		this.value = value;
	}
}
