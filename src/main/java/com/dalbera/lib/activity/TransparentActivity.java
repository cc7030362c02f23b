package com.dalbera.lib.activity;

/**
 * The translucent form of {@link FragmentContainerActivity}: the same host, declared with a
 * translucent theme so the screen below stays visible around the page. ActivityLauncher opens
 * pages here when "f_translucent" is set.
 */
public class TransparentActivity extends FragmentContainerActivity {
}
