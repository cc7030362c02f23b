package app.shared.main.view.settings;

import android.view.View;

/**
 * Hears a {@link SwitchItemView} change state; parent is the switch itself.
 */
public interface OnCheckChangeListener {

    void onCheckChange(View parent, boolean isChecked);
}
