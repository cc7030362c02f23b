package app.core.client.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.DateUtils;
import app.recycler.ItemViewHolder;
import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * One version in the update history of a game (fragment_game_app_update_log_item): its name, its
 * date and its log.
 */
public class UpdateLogItemHolder extends ItemViewHolder<VersionInfo, UpdateLogItemHolder.UpdateLogBinding> {

    public UpdateLogItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(VersionInfo version) {
        super.bindData(version);
        binding.versionName.setText(version.getVersionName());
        binding.time.setText(DateUtils.formatDate(version.createTime));
        binding.updateLog.setText(version.updateLog);
    }

    /**
     * Binds fragment_game_app_update_log_item.
     */
    public static class UpdateLogBinding extends FragmentBinding {
        public View root;
        public TextView versionName;
        public TextView time;
        public TextView updateLog;

        @Override
        public View getView() {
            return root;
        }

        @Override
        public UpdateLogBinding bind(View view, View parent, int viewType) {
            root = view != null ? view : parent;
            versionName = root.findViewById(R.id.fragment_game_app_update_log_item_version);
            time = root.findViewById(R.id.fragment_game_app_update_log_item_time);
            updateLog = root.findViewById(R.id.fragment_game_app_update_log_item_log);
            return this;
        }

        @Override
        public UpdateLogBinding inflate(LayoutInflater inflater) {
            return bind(inflater.inflate(R.layout.fragment_game_app_update_log_item, null, false), null, 0);
        }
    }
}
