/*
 * Finds the update button under one root view and wraps the content sheet in a nested Content
 * binding. inflate builds that root from the layout with no parent and goes through the same
 * three-argument bind as the one-argument bind, so that method is the only place the fields are
 * set.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_recommend_app_update: the sheet holding the list (content) and the update button.
 */
public final class RecommendUpdateBinding extends FragmentBinding {
    public View rootLayout;
    public TextView updateButton;
    public Content content;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public RecommendUpdateBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        this.updateButton = (TextView) rootLayout.findViewById(R.id.recommend_update_button);
        // Content.bind(View) passes the found view as both arguments, so a missing
        // recommend_update_content child leaves content holding a null root instead of failing
        // here.
        this.content = new Content().bind(rootLayout.findViewById(R.id.recommend_update_content));
        return this;
    }

    @Override
    public RecommendUpdateBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public RecommendUpdateBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the view stays detached until a
        // caller adds it to a container; viewType is 0.
        return bind(inflater.inflate(R.layout.fragment_recommend_app_update, null, false), null, 0);
    }

    /**
     * The sheet of the page; root takes the rounded background.
     */
    public static final class Content extends FragmentBinding {
        public View root;

        @Override
        public View getView() {
            return root;
        }

        @Override
        public Content bind(View view, View root, int viewType) {
            if (view == null) {
                view = root;
            }
            this.root = view;
            return this;
        }

        @Override
        public Content bind(View view) {
            return bind(view, view, getViewType());
        }

        @Override
        public Content inflate(LayoutInflater inflater) {
            return bind(inflater.inflate(R.layout.fragment_recommend_app_update_content, null, false), null, 0);
        }
    }
}
