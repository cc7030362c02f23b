package app.shared.main.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The on/off switch of a settings row. Every change of state, by tap or by {@link #setCheck},
 * reaches the {@link OnCheckChangeListener} set at that time.
 */
public class SwitchItemView extends Switch {

    public SwitchItemView(Context context) {
        super(context);
    }

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheck(boolean checked) {
        setChecked(checked);
    }

    public void setOnCheckListener(final OnCheckChangeListener listener) {
        if (listener == null) {
            setOnCheckedChangeListener(null);
            return;
        }
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckChange(SwitchItemView.this, isChecked);
            }
        });
    }
}
