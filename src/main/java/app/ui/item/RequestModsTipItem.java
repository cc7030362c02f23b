/*
 * Binds a request-mods tip card whose top view is a RequestModsTipLayout holding an icon, a tip
 * button, tip text and two tip images. Any inflate overload leads to the four-argument form, which
 * inflates and calls bind. bind casts the top view and looks up five children by id. Callers then
 * drive the card through these public fields.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.playmods.R;
import com.dalbera.lib.settings.widget.RequestModsTipLayout;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;
import com.dalbera.lib.widget.text.SolidTextView;

public final class RequestModsTipItem extends FragmentBinding {
    public RequestModsTipLayout rootLayout;
    public RatioColorFilterImageView icon;
    public SolidTextView tipBtn;
    public ImageView secondaryTipImage;
    public SolidTextView tipText;
    public ImageView tipImage;
    
    @Override
    public View getView()
    {
        return this.rootLayout;
    }
    
    @Override
    public RequestModsTipItem bind(View view, View root, int viewType)
    {
        if (view == null)
        {
            view = root;
        }
		
        // The top view must be a RequestModsTipLayout. A generic container at the root of the
        // layout throws ClassCastException here.
        this.rootLayout = (RequestModsTipLayout) view;
        this.icon = (RatioColorFilterImageView) this.rootLayout.findViewById(R.id.fragment_request_mods_tip_layout_icon);
        this.tipBtn = (SolidTextView) this.rootLayout.findViewById(R.id.fragment_request_mods_tip_layout_tip_btn);
        // secondaryTipImage is bound from the id ending in tip2, and tipImage below from the id
        // ending in tip. Swapping those ids would swap which image each field controls.
        this.secondaryTipImage = (ImageView) this.rootLayout.findViewById(R.id.fragment_request_mods_tip_layout_tip2);
        this.tipText = (SolidTextView) this.rootLayout.findViewById(R.id.fragment_request_mods_tip_layout_tip_text);
        this.tipImage = (ImageView) this.rootLayout.findViewById(R.id.fragment_request_mods_tip_layout_tip);
        return this;
    }
    
    @Override
    public RequestModsTipItem inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.fragment_request_mods_tip_layout);
    }
    
    @Override
    public RequestModsTipItem inflate(LayoutInflater inflater, int layoutId)
    {
        return this.inflate(inflater, layoutId, (ViewGroup)null);
    }
    
    @Override
    public RequestModsTipItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root)
    {
        return this.inflate(inflater, layoutId, root, true);
    }
    
    @Override
    public RequestModsTipItem inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot)
    {
        return this.bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }
    
    @Override
    public int getViewType()
    {
        return 1;
    }
}
