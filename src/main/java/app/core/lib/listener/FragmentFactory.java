package app.core.lib.listener;

import com.dalbera.lib.fragment.BaseFragment;

/**
 * Builds the fragment that BaseFragment.addOrShowFragment adds when the one to show does not
 * exist yet.
 */
public interface FragmentFactory {

    BaseFragment create();
}
