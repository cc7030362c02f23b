// Stand-in for the AppNext SDK (com.appnext.core.callbacks.OnAdOpened).
package com.appnext.core.callbacks;

public interface OnAdOpened {

    void adOpened();
}
