package com.dalbera.lib.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.dalbera.android.bean.ad.AdBean;

/**
 * Opens a deep link playmods:///&lt;JumpTarget&gt;?objId=..&amp;objValue=..&amp;url=..&amp;name=.. (the
 * mini-game home-screen shortcut, playmods:// links in web pages) through the app's own jump, and
 * closes.
 */
public class SchemeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            AdBean bean = new AdBean();
            bean.type = uri.getLastPathSegment();
            bean.objId = uri.getQueryParameter("objId");
            bean.objValue = uri.getQueryParameter("objValue");
            bean.url = uri.getQueryParameter("url");
            bean.name = uri.getQueryParameter("name");
            AdBean.checkAndGoto(this, bean, false);
        }
        finish();
    }
}
