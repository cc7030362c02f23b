/*
 * Binder stub for AppChooserCallback whose onGameSelected receives the selected game's fields and
 * takes no action on them.
 */
package app.config.callback;

import android.os.RemoteException;

import app.settings.AppChooserCallback;

public class RemoteCallAdapter extends AppChooserCallback.Stub {
    @Override
    public void onGameSelected(String s, int i, String s1, String s2, String s3, String s4) throws RemoteException {

    }
}
