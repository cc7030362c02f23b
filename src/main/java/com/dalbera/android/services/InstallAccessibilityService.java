package com.dalbera.android.services;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * Installs without taps once the user turned it on in the accessibility settings: on the system
 * package installer's screens it presses the confirm button (install, then done).
 */
public class InstallAccessibilityService extends AccessibilityService {

    /**
     * Whether the service is on (connected).
     */
    public static volatile boolean opened;

    /**
     * Installer packages whose screens are handled.
     */
    public static final String[] INSTALLER_PACKAGES = {
            "com.android.packageinstaller",
            "com.google.android.packageinstaller"
    };

    /**
     * Confirm buttons of the installer screens, by resource id name.
     */
    public static final String[] BUTTON_IDS = {"ok_button", "done_button"};

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        opened = true;
    }

    @Override
    public void onDestroy() {
        opened = false;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CharSequence packageName = event.getPackageName();
        if (packageName == null || !isInstaller(packageName.toString())) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        for (String id : BUTTON_IDS) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(packageName + ":id/" + id);
            if (nodes == null) {
                continue;
            }
            for (AccessibilityNodeInfo node : nodes) {
                if (node.isEnabled() && node.isClickable()) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                    return;
                }
            }
        }
    }

    @Override
    public void onInterrupt() {
        // No feedback runs that could be interrupted.
    }

    private static boolean isInstaller(String packageName) {
        for (String installer : INSTALLER_PACKAGES) {
            if (installer.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
