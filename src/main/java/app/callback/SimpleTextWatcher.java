package app.callback;

import android.text.TextWatcher;

/**
 * TextWatcher for callers that only need afterTextChanged: the two earlier steps are not needed
 * there and do nothing.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
