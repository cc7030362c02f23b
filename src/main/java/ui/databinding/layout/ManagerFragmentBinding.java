/*
 * Holds every view of the user tab for the code that fills and wires them. inflate uses the
 * inherited helper with fragment_manager, and bind looks up each view by id under the root.
 * getView returns that root, which is null before bind. A binding is filled once per bind call,
 * and binding again to another view overwrites every field.
 */
package ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds fragment_manager, the user tab: profile header, premium entry, the menu rows, the badge
 * of the downloads row and the website line.
 */
public final class ManagerFragmentBinding extends FragmentBinding {
    /**
     * Typed as plain View, so the layout's root may be any view class. It is stored without a
     * cast.
     */
    public View rootLayout;
    public ImageView avatar;
    public TextView nickname;
    public View debugVip;
    public View debugAd;
    /**
     * Rows kept as plain View accept whatever view class the layout uses for them. Only the fields
     * typed as ImageView or TextView constrain the layout.
     */
    public View premiumEntry;
    public ImageView premiumIcon;
    public TextView premiumTitle;
    public TextView premiumDesc;
    public View memberCenter;
    public View historyItem;
    public View collectItem;
    public View toolsItem;
    public View roomsItem;
    public View roomsListItem;
    public View downloadsItem;
    public TextView badgeCount;
    public View switchAccountItem;
    public View settingsItem;
    public View apkManagerItem;
    public View clearItem;
    public View aboutItem;
    public View contactItem;
    public TextView themeModeText;
    public TextView websiteText;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public ManagerFragmentBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // No cast is made here, so a null view with a null root is stored as null, and the first
        // lookup below then throws a NullPointerException.
        rootLayout = view;
        // The generic findViewById result is cast to the field's type on assignment. An id that
        // belongs to another view class throws a ClassCastException here, and a missing id leaves
        // the field null.
        avatar = view.findViewById(R.id.fragment_manager_avatar);
        nickname = view.findViewById(R.id.fragment_manager_nickname);
        debugVip = view.findViewById(R.id.fragment_manager_debug_vip);
        debugAd = view.findViewById(R.id.fragment_manager_debug_ad);
        premiumEntry = view.findViewById(R.id.fragment_manager_premium_entry);
        premiumIcon = view.findViewById(R.id.fragment_manager_premium_icon);
        premiumTitle = view.findViewById(R.id.fragment_manager_premium_title);
        premiumDesc = view.findViewById(R.id.fragment_manager_premium_desc);
        memberCenter = view.findViewById(R.id.fragment_manager_member_center);
        historyItem = view.findViewById(R.id.fragment_manager_history_item);
        collectItem = view.findViewById(R.id.fragment_manager_collect_item);
        toolsItem = view.findViewById(R.id.fragment_manager_tools_item);
        roomsItem = view.findViewById(R.id.fragment_manager_rooms_item);
        roomsListItem = view.findViewById(R.id.fragment_manager_rooms_list_item);
        downloadsItem = view.findViewById(R.id.fragment_manager_downloads_item);
        badgeCount = view.findViewById(R.id.fragment_manager_badge_count);
        switchAccountItem = view.findViewById(R.id.fragment_manager_switch_account_item);
        settingsItem = view.findViewById(R.id.fragment_manager_settings_item);
        apkManagerItem = view.findViewById(R.id.fragment_manager_apk_manager_item);
        clearItem = view.findViewById(R.id.fragment_manager_clear_item);
        aboutItem = view.findViewById(R.id.fragment_manager_about_item);
        contactItem = view.findViewById(R.id.fragment_manager_contact_item);
        themeModeText = view.findViewById(R.id.fragment_manager_theme_mode_text);
        websiteText = view.findViewById(R.id.fragment_manager_website_text);
        return this;
    }

    @Override
    public ManagerFragmentBinding inflate(LayoutInflater inflater) {
        return (ManagerFragmentBinding) inflate(inflater, R.layout.fragment_manager);
    }
}
