/*
 * An activity showing a single install button. A click goes through InstallClickListener to
 * runInstall. runInstall scans the capks folder in external storage for a .capk file and passes
 * its .apk entry names to XApkInstallLauncher. onCreate stores the static instance, which lets
 * startForResult launch intents from code that has no activity reference.
 */
package com.dalbera.android.capk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import app.xapk.ui.XApkInstallLauncher;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    public static final String TAG = MainActivity.class.getSimpleName();
    public static MainActivity instance;

    public static final int REQUEST_CODE = 340;

    public static String getTag() {
        return TAG;
    }

    /**
     * A static bridge that lets InstallClickListener reach the private installFromStorage.
     */
    public static void runInstall(MainActivity mainActivity) {
        mainActivity.installFromStorage();
    }

    /**
     * Uses the most recently created activity; it throws NullPointerException if onCreate has
     * never run.
     */
    public static void startForResult(Intent intent){
        instance.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Installs only the first .capk found in the capks folder of external storage, passing just
     * its .apk entries. Any error, including a missing folder where listFiles returns null, is
     * logged and shown to the user.
     */
    private void installFromStorage() {
        try {
            File root = Environment.getExternalStorageDirectory();
            File saveDir = new File(root, "capks");
            // File.listFiles gives no fixed order, so which .capk counts as first depends on the
            // filesystem.
            for (File file : saveDir.listFiles()) {
                if (!file.getName().endsWith(".capk")) {
                    continue;
                }

                Log.i("MainActivity", file.getName());
                ZipFile archive = new ZipFile(file);

                List<String> entries = new ArrayList<>();
                // Example: an archive holding base.apk, config.arm64.apk and icon.png yields the
                // two .apk names, with any folder path kept as stored in the zip.
                for (FileHeader entry : archive.getFileHeaders()) {
                    String entryName = entry.getFileName();
                    if(!entryName.endsWith(".apk")) {
                        continue;
                    }
                    entries.add(entryName);
                }
                XApkInstallLauncher.startInstall(getApplicationContext(), null, file.getName(), null,
                        entries.toArray(new String[0]), file.getAbsolutePath(), false);
                // Stops after the first .capk, so any other archives in the folder are left alone.
                break;
            }
        } catch (Exception e) {
            Log.e(TAG, "installFromStorage failed", e);
            Toast.makeText(this, String.valueOf(e), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The same scan as installFromStorage, but it passes null for the entry list and has no catch.
     * A missing folder makes listFiles return null, and the NullPointerException reaches the
     * caller.
     */
    private void installCapkFile() {
        File root = Environment.getExternalStorageDirectory();
        File saveDir = new File(root, "capks");
        for (File file : saveDir.listFiles()) {
            if (!file.getName().endsWith(".capk")) {
                continue;
            }
            XApkInstallLauncher.startInstall(getApplicationContext(), null, file.getName(), null, null, file.getAbsolutePath(), false);
            break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        Button btnInstall = new Button(this);
        btnInstall.setText("安装");
        setContentView(btnInstall);

        // The listener keeps this activity and passes it back to runInstall.
        btnInstall.setOnClickListener(new InstallClickListener(this));
    }
}
