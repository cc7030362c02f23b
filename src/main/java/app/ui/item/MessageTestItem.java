/*
 * Binds a row with one SolidTextView name inside a LinearLayout. The inflate overloads chain down
 * to the four-argument form, which inflates the layout and passes the new view to bind. bind casts
 * it and finds the name child once, so callers can set it directly.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.playmods.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class MessageTestItem extends FragmentBinding {
    public SolidTextView name;
    public LinearLayout rootLayout;

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public MessageTestItem bind(View view, View root, int viewType) {
        // view takes precedence, and root is used only when view is null. With both null, the
        // findViewById call below throws NullPointerException.
        if (view == null) {
            view = root;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        this.rootLayout = linearLayout;
        // A missing id leaves name null rather than failing here.
        this.name = (SolidTextView) linearLayout.findViewById(R.id.fragment_message_test_item_name);
        return this;
    }

    @Override
    public MessageTestItem inflate(LayoutInflater inflater) {
        return (MessageTestItem) inflate(inflater, R.layout.fragment_message_test_item);
    }

    @Override
    public MessageTestItem inflate(LayoutInflater inflater, int layoutId) {
        return (MessageTestItem) inflate(inflater, layoutId, (ViewGroup) null);
    }

    @Override
    public MessageTestItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return (MessageTestItem) inflate(inflater, layoutId, root, true);
    }

    @Override
    public MessageTestItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return (MessageTestItem) bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
