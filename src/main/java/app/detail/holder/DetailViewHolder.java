/*
 * Lists a game's facts in a detail section as label and value rows. Each bind empties the
 * container, then adds rows in a fixed order: version, size, date, category, network, developer,
 * Google Play. Optional rows are left out when their value is zero or empty. Rows given a listener
 * are tappable. Category and developer open lists through openList, and Google Play opens its
 * address with an ACTION_VIEW intent.
 */
package app.detail.holder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;

import app.crypto.DateUtils;
import app.crypto.StreamUtil;
import app.launcher.ActivityLauncher;
import app.statistics.details.StatisticsDetails;

import net.playmods.R;

/**
 * The facts of a game: version, size, update date, category, whether it needs the network, the
 * developer and the Google Play page. Category and developer open their lists.
 */
public class DetailViewHolder extends InfoSectionHolder {

    public DetailViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        // A recycled holder still has the previous game's rows, so they must go before new ones
        // are added.
        binding.container.removeAllViews();
        addRow(R.string.playmods_text_game_detail_info_version, item.versionName, null);
        // Size and date rows need positive values; zero or negative leaves the row out.
        if (item.fileSize > 0) {
            addRow(R.string.playmods_text_game_detail_info_size, StreamUtil.formatSize(item.fileSize), null);
        }
        if (item.createTime > 0) {
            addRow(R.string.playmods_text_game_detail_info_update, DateUtils.formatDate(item.createTime), null);
        }
        if (item.category != null && !TextUtils.isEmpty(item.category.name)) {
            addRow(R.string.playmods_text_game_detail_info_category, item.category.name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty category type falls back to "game_category"; e.g. type "" with id
                    // 12 and name "Puzzle" opens type game_category with objId "12".
                    String type = TextUtils.isEmpty(item.category.type) ? "game_category" : item.category.type;
                    openList(v.getContext(), type, String.valueOf(item.category.id), item.category.name);
                    // The statistics call is declared to throw NoSuchMethodException; a failure is
                    // only printed, and the list has already opened.
                    try {
                        StatisticsDetails.d0();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The network row is always shown, reading yes or no from the boolean.
        addRow(R.string.playmods_text_game_detail_info_network, context.getString(item.network
                ? R.string.playmods_text_game_detail_info_network_yes : R.string.playmods_text_game_detail_info_network_no), null);
        if (!TextUtils.isEmpty(item.publisherName)) {
            addRow(R.string.playmods_text_game_detail_info_developer, item.publisherName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openList(v.getContext(), "publisher", String.valueOf(item.publisherId), item.publisherName);
                    try {
                        StatisticsDetails.g0();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(item.googlePlayUrl)) {
            addRow(R.string.playmods_text_game_detail_info_google_play, context.getString(R.string.playmods_text_game_detail_info_open), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.startIntent(v.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(item.googlePlayUrl)));
                }
            });
        }
    }

    private void addRow(int label, CharSequence value, View.OnClickListener listener) {
        // Inflated against the container so its layout params apply, but not attached until
        // addView below.
        View row = LayoutInflater.from(context).inflate(R.layout.fragment_game_detail_info_detail_row, binding.container, false);
        ((TextView) row.findViewById(R.id.game_detail_info_row_label)).setText(label);
        TextView valueView = row.findViewById(R.id.game_detail_info_row_value);
        valueView.setText(value);
        // The value is marked selected only for tappable rows.
        valueView.setSelected(listener != null);
        row.setOnClickListener(listener);
        // setOnClickListener makes a view clickable even for a null listener, so clickable is
        // reset afterwards to keep plain rows inert.
        row.setClickable(listener != null);
        binding.container.addView(row);
    }
}
