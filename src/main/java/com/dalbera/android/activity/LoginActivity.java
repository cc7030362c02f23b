/*
 * Adds no members to BaseActivity, so the login screen behaves only as the base activity does.
 */
package com.dalbera.android.activity;

import com.dalbera.lib.activity.BaseActivity;

public class LoginActivity extends BaseActivity {
}
