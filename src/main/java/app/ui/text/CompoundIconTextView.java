/*
 * Compound text view that reports a square of Dimens.COMPOUND_ICON_SIZE as its compound size and
 * passes 0 to DrawableStates.applyState each time its drawable state refreshes.
 */
package app.ui.text;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.CompoundTextView;

import app.crypto.DrawableStates;
import app.crypto.Dimens;

public class CompoundIconTextView extends CompoundTextView {
    public CompoundIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.COMPOUND_ICON_SIZE;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.COMPOUND_ICON_SIZE;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Called after the base refresh, so its changes are applied on top of the base state.
        DrawableStates.applyState(this, 0);
    }
}
