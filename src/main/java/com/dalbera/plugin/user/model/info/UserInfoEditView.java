package com.dalbera.plugin.user.model.info;

/**
 * The profile field editor: told the outcome of a change, with a message for the user.
 */
public interface UserInfoEditView {

    void updateUserInfoResult(String reason);

    void onBindPhoneResult(String reason);
}
