package com.dalbera.lib.activity;

/**
 * The host that {@link app.launcher.ActivityLauncher} opens pages in; all behaviour comes from
 * BaseActivity.
 */
public class FragmentContainerActivity extends BaseActivity {
}
