package app.callback;

import app.fragment2.BaseFragment;

/**
 * Builds the fragment that BaseFragment.showFragment adds when the one to show does not exist yet.
 */
public interface SessionProvider {

    BaseFragment getSession();
}
