/*
 * A list presenter for the ranking filter view that reads a type flag from its opening Bundle.
 */
package app.home.ranking;

import android.os.Bundle;

import app.home.view.ranking.RankingFilterView;
import app.paging.ListPresenter;

public class RankingFilterPage extends ListPresenter<RankingFilterView> {
    public boolean typeEnabled;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The flag defaults to false when the Bundle has no type key.
        typeEnabled = bundle.getBoolean("type", false);
    }

    public boolean isTypeEnabled() {
        return typeEnabled;
    }
}
