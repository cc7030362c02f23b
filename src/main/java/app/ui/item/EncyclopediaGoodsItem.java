/*
 * Caches the two child views of a goods cell after inflating it or receiving its top view. Calls
 * flow from the shortest inflate overload through the longer ones to the four-argument form, whose
 * inflated view goes to bind; bind casts it and looks up the children once. Until bind runs, every
 * field is null.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds tk_quadatia_goods_item, an icon and a name found under a LinearLayout top view.
 */
public final class EncyclopediaGoodsItem extends FragmentBinding {
    public ImageView icon;
    public TextView name;
    public LinearLayout rootLayout;

    @Override
    public View getView()
    {
        return this.rootLayout;
    }
    
    @Override
    public EncyclopediaGoodsItem bind(View view, View root, int viewType)
    {
        // Falls back to root when no view is given. If that is also null, rootLayout becomes null
        // and the first lookup throws NullPointerException.
        if (view == null)
        {
            view = root;
        }
		
        this.rootLayout = (LinearLayout) view;
        // findViewById returns null for an id the layout lacks, so icon or name can be null if
        // another layout id was inflated.
        this.icon = (ImageView) this.rootLayout.findViewById(R.id.tk_quadatia_goods_item_icon);
        this.name = (TextView) this.rootLayout.findViewById(R.id.tk_quadatia_goods_item_name);
        return this;
    }
    
    @Override
    public EncyclopediaGoodsItem inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.tk_quadatia_goods_item);
    }
    
    @Override
    public EncyclopediaGoodsItem inflate(LayoutInflater inflater, int layoutId)
    {
        return this.inflate(inflater, layoutId, (ViewGroup)null);
    }
    
    @Override
    public EncyclopediaGoodsItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root)
    {
        return this.inflate(inflater, layoutId, root, true);
    }
    
    @Override
    public EncyclopediaGoodsItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot)
    {
        return this.bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }
    
    @Override
    public int getViewType()
    {
        return 1;
    }
}
