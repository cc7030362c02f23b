/*
 * Action codes the page sends; constant names are matched verbatim against the action's code
 * field.
 */
package com.dalbera.lib.js;

public enum PlaymodsJsEnum {

    gotoDownload,
    gotoScheme,
    checkGameInfoStatus,
    shareInfo,
    payResult,
    getBaseUrl,
    formatReplyTime,
    copyAndInvite,
    closeWindow,
    go_home;

}
