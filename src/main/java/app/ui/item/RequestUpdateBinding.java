/*
 * Finds the notice text, ad entry text and ad container under one root and wraps the recommended
 * games header in a nested Header binding. Header reads its title by the same layout and id that
 * TitleTextBinder binds. Both bind paths and inflate end in the three-argument bind, the only
 * place the fields get set.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_request_app_update: notice, ad entry, the recommended games header and the ad container.
 */
public final class RequestUpdateBinding extends FragmentBinding {
    public View rootLayout;
    public TextView notice;
    public TextView adEntry;
    public FrameLayout adContainer;
    public Header recommendHeader;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public RequestUpdateBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        this.notice = (TextView) rootLayout.findViewById(R.id.request_update_notice);
        this.adEntry = (TextView) rootLayout.findViewById(R.id.request_update_ad_entry);
        this.adContainer = (FrameLayout) rootLayout.findViewById(R.id.request_update_ad_container);
        // Header.bind(View) passes the found view twice, so a missing header child gives a Header
        // whose root is null, and its title lookup then throws NullPointerException.
        this.recommendHeader = new Header().bind(rootLayout.findViewById(R.id.request_update_recommend_header));
        return this;
    }

    @Override
    public RequestUpdateBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public RequestUpdateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_request_app_update, null, false), null, 0);
    }

    /**
     * Title row over the recommended games.
     */
    public static final class Header extends FragmentBinding {
        public View root;
        public TextView title;

        @Override
        public View getView() {
            return root;
        }

        @Override
        public Header bind(View view, View root, int viewType) {
            if (view == null) {
                view = root;
            }
            this.root = view;
            this.title = (TextView) this.root.findViewById(R.id.fragment_home_item_title_text);
            return this;
        }

        @Override
        public Header bind(View view) {
            return bind(view, view, getViewType());
        }

        @Override
        public Header inflate(LayoutInflater inflater) {
            // Built detached, with a null parent, and with viewType 0.
            return bind(inflater.inflate(R.layout.fragment_home_item_title, null, false), null, 0);
        }
    }
}
