package lu.torrarix.foza;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import events.EngineEvents;

import app.crypto.Logger;

import core.EngineClient;
import core.EngineManager;

import lu.torrarix.fozacompatibility.StringFog;

import env.HostEnvironment;

public class EmptyActivity extends Activity {
    public Handler handler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;

    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handler.postDelayed(() -> closeAndFinish(), 2000); // Close after 2 seconds
        }
    };

    private void closeAndFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            unregisterReceiver(closeReceiver); // Unregister the receiver
            progressDialog.dismiss();
            progressDialog = null;
        }
        finish();
    }

    public final void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(StringFog.decrypt(new byte[]{}, new byte[]{}));
        progressDialog.setMessage(StringFog.decrypt(new byte[]{}, new byte[]{}));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Wait until the engine is ready before launching the main package
                while (EngineClient.getInstance().getService() == null || EngineManager.getInstance().getService() == null || !EngineClient.getInstance().isReady()) {
                    Logger.log(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                EngineManager.getInstance().launchPackage(HostEnvironment.getInstance().getSettings().getMainPackageName(), StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

        }).start();
        showProgressDialog();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Register the receiver to listen for the close action
        handler.postDelayed(() -> closeAndFinish(), 5000); // Close after 5 seconds
        IntentFilter filter = new IntentFilter(EngineEvents.Action.LAUNCHED.getAction());
        registerReceiver(closeReceiver, filter);
    }

}
