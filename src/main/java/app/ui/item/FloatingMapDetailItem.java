/*
 * Binds a floating map detail entry made of a ratio image and a name text under a LinearLayout.
 * The inflate overloads supply the default layout, then a null parent, then attachToRoot true,
 * before the four-argument form inflates and calls bind. bind casts the top view and looks up both
 * children by id.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class FloatingMapDetailItem extends FragmentBinding {
    public RatioImageView icon;
    public TextView name;
    public LinearLayout rootLayout;

    @Override
    public View getView()
    {
        return this.rootLayout;
    }
    
    @Override
    public FloatingMapDetailItem bind(View view, View root, int viewType)
    {
        if (view == null)
        {
            view = root;
        }
		
        this.rootLayout = (LinearLayout) view;
        this.icon = (RatioImageView) this.rootLayout.findViewById(R.id.tk_floating_map_detail_icon);
        this.name = (TextView) this.rootLayout.findViewById(R.id.tk_floating_map_detail_name);
        return this;
    }
    
    @Override
    public FloatingMapDetailItem inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.tk_floating_map_detail);
    }
    
    @Override
    public FloatingMapDetailItem inflate(LayoutInflater inflater, int layoutId)
    {
        // With a null parent the inflater ignores attachToRoot and returns the new top view, so
        // bind receives the LinearLayout itself.
        return this.inflate(inflater, layoutId, (ViewGroup)null);
    }
    
    @Override
    public FloatingMapDetailItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root)
    {
        return this.inflate(inflater, layoutId, root, true);
    }
    
    @Override
    public FloatingMapDetailItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot)
    {
        return this.bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }
    
    /**
     * getViewType always reports 1 for this binding, independent of the 0 that inflate passes to
     * bind.
     */
    @Override
    public int getViewType()
    {
        return 1;
    }
}
