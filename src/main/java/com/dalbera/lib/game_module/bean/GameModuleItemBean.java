/*
 * List-item form of the detail record that adds a lazily filled picture URL.
 */
package com.dalbera.lib.game_module.bean;

public class GameModuleItemBean extends GameModuleDetailBean {

    public String picUrl;

    /**
     * Caches the first picture's imageUrl on the first call; returns null while picUrl is unset
     * and pics is null or empty.
     */
    public String getPics() {
        if (this.picUrl == null && this.pics != null && !this.pics.isEmpty()) {
            this.picUrl = this.pics.get(0).imageUrl;
        }
        return this.picUrl;
    }

}
