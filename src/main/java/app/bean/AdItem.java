/*
 * List item that either carries a plain view type or holds an ad object and its ad view; fastjson
 * leaves every member marked serialize = false out of the JSON it writes.
 */
package app.bean;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

public class AdItem {
    public AdItem() {
    }

    //view type
    public static final int VIEW_TYPE_AD = 110;
    @JSONField(serialize = false)
    public int mViewType;
    @JSONField(serialize = false)
    public Object mAdObject;
    @JSONField(serialize = false)
    public View mNativeOrMrecView;
    public static final int TYPE_BOTTOM_TYPE = 1;

    public AdItem(int viewType) {
        mViewType = viewType;
    }

    @JSONField(serialize = false)
    public String getHolderMapKey() {
        return "";
    }

    @JSONField(serialize = false)
    public boolean areContentsTheSame(AdItem other) {
        return this.equals(other);
    }

    /**
     * A non-null ad view forces VIEW_TYPE_AD (110), whatever type was stored.
     */
    @JSONField(serialize = false)
    public int getViewType() {
        return mNativeOrMrecView != null ? VIEW_TYPE_AD : mViewType;
    }

    @JSONField(serialize = false)
    public void setViewType(int mViewType) {
        this.mViewType = mViewType;
    }
}
