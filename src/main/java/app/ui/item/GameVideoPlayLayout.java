/*
 * Binds a video screen whose VideoTitleBarLayout top view holds two nested sections, each handed
 * to its own binder instead of being stored as a plain view. The inflate overloads fill in the
 * layout, the parent and the attach flag, and end in the four-argument form, which inflates and
 * calls bind.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.android.widget.video.VideoTitleBarLayout;

import net.playmods.R;

public final class GameVideoPlayLayout extends FragmentBinding {
    public VideoPlayBinder playLayout;
    public VideoTitleBarLayout rootLayout;
    public VideoTitleBinder titleLayout;

    @Override
    public View getView()
    {
        return this.rootLayout;
    }
    
    @Override
    public GameVideoPlayLayout bind(View view, View root, int viewType)
    {
        if (view == null)
        {
            view = root;
        }
		
        this.rootLayout = (VideoTitleBarLayout) view;
        // A new VideoPlayBinder is made on each bind and given the found child through bindView.
        // The cast requires bindView to return that same binder type.
        this.playLayout = (VideoPlayBinder)(new VideoPlayBinder()).bindView(this.rootLayout.findViewById(R.id.fragment_video_play_layout));
        // The title section follows the same pattern, so a second bind call replaces both nested
        // binders rather than reusing them.
        this.titleLayout = (VideoTitleBinder)(new VideoTitleBinder()).bindView(this.rootLayout.findViewById(R.id.fragment_game_video_play_title_layout));
        return this;
    }
    
    @Override
    public GameVideoPlayLayout inflate(LayoutInflater inflater)
    {
        return this.inflate(inflater, R.layout.fragment_game_video_play_layout);
    }
    
    @Override
    public GameVideoPlayLayout inflate(LayoutInflater inflater, int layoutId)
    {
        return this.inflate(inflater, layoutId, (ViewGroup)null);
    }
    
    @Override
    public GameVideoPlayLayout inflate(LayoutInflater inflater, int layoutId, ViewGroup root)
    {
        return this.inflate(inflater, layoutId, root, true);
    }
    
    @Override
    public GameVideoPlayLayout inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot)
    {
        return this.bind(inflater.inflate(layoutId, root, attachToRoot), root, 0);
    }
    
    @Override
    public int getViewType()
    {
        return 1;
    }
}
