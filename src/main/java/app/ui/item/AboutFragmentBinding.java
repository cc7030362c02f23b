/*
 * Looks up the views of the about screen by id and keeps them in public fields for the fragment.
 * inflate hands this layout to the base inflate and casts the result. bind fills the fields from
 * the given view and returns this binding, so calls can be chained.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.lib.settings.widget.AboutItemView;

import net.playmods.R;

/**
 * Binds fragment_about: version line, website and e-mail rows, privacy, terms and disclaimer rows.
 */
public final class AboutFragmentBinding extends FragmentBinding {
    public View rootLayout;
    public TextView versionText;
    public AboutItemView websiteItem;
    public AboutItemView emailItem;
    public View privacyItem;
    public View termsItem;
    public View disclaimerItem;

    @Override
    public View getView() {
        // This is null until bind has run.
        return rootLayout;
    }

    @Override
    public AboutFragmentBinding bind(View view, View root, int viewType) {
        // When no view is given, the root is used, so bind can run on the inflated root itself.
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        versionText = view.findViewById(R.id.fragment_about_version);
        websiteItem = view.findViewById(R.id.fragment_about_website);
        emailItem = view.findViewById(R.id.fragment_about_email);
        privacyItem = view.findViewById(R.id.fragment_about_privacy);
        termsItem = view.findViewById(R.id.fragment_about_terms);
        disclaimerItem = view.findViewById(R.id.fragment_about_disclaimer);
        return this;
    }

    @Override
    public AboutFragmentBinding inflate(LayoutInflater inflater) {
        // Reuses the base inflate with the about layout and casts the result, so callers get the
        // typed fields.
        return (AboutFragmentBinding) inflate(inflater, R.layout.fragment_about);
    }
}
