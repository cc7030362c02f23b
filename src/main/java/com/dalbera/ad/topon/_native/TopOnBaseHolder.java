/*
 * A base RecyclerView holder for native ads, bound to a CustomNativeAd through a layout binding.
 * It defines integer ids for ad networks and a static table that turns an id back into its
 * constant name, for example 66 maps to "AD_TopOn". Each subclass must provide the views that
 * respond to clicks. The ranking and network-id setters do nothing here and exist to be
 * overridden.
 */
package com.dalbera.ad.topon._native;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ui.view.binding.LayoutBinding;

import java.util.HashMap;
import java.util.List;

/**
 * @文件介绍 通过customAd 加载 topOn
 */
public abstract class TopOnBaseHolder<VB extends LayoutBinding> extends BaseNewHolder<CustomNativeAd, VB> {



    /**
     * The ids are not contiguous: for example 18, 20 and 27 have no constant, so the lookup
     * returns null for them.
     */
    public static final int AD_TopOn = 66;
    public static final int AD_Facebook = 1;
    public static final int AD_Admob = 2;
    public static final int AD_Inmobi = 3;
    public static final int AD_Flurry = 4;
    public static final int AD_Applovin = 5;
    public static final int AD_Mintegral = 6;
    public static final int AD_Mopub = 7;
    public static final int AD_腾讯广告 = 8;
    public static final int AD_Chartboost = 9;
    public static final int AD_Tapjoy = 10;
    public static final int AD_Ironsource = 11;
    public static final int AD_UnityAds = 12;
    public static final int AD_Vungle = 13;
    public static final int AD_Adcolony = 14;
    public static final int AD_穿山甲 = 15;
    public static final int AD_聚量传媒 = 16;
    public static final int AD_Oneway = 17;
    public static final int AD_金山云 = 19;
    public static final int AD_Appnext = 21;
    public static final int AD_百度 = 22;
    public static final int AD_Nend = 23;
    public static final int AD_Maio = 24;
    public static final int AD_StartApp = 25;
    public static final int AD_SuperAwesome = 26;
    public static final int AD_快手 = 28;
    public static final int AD_Sigmob = 29;
    public static final int AD_myTarget = 32;
    public static final int AD_交叉推广 = 35;
    public static final int AD_Ogury = 36;
    public static final int AD_Fyber = 37;
    public static final int AD_Huawei = 39;
    public static final int AD_Helium = 40;
    public static final int AD_Kidoz = 45;
    public static final int AD_米盟 = 49;
    public static final int AD_Pangle = 50;
    public static final int AD_游可赢 = 51;

    /**
     * The table is public, static and mutable. It is filled once in the static initializer, which
     * includes every constant declared above, TopOn among them.
     */
    public static HashMap<Integer, String> ID2StringMap = new HashMap<>();

    static {
        ID2StringMap.put(AD_Facebook, "AD_Facebook");
        ID2StringMap.put(AD_Admob, "AD_Admob");
        ID2StringMap.put(AD_Inmobi, "AD_Inmobi");
        ID2StringMap.put(AD_Flurry, "AD_Flurry");
        ID2StringMap.put(AD_Applovin, "AD_Applovin");
        ID2StringMap.put(AD_Mintegral, "AD_Mintegral");
        ID2StringMap.put(AD_Mopub, "AD_Mopub");
        ID2StringMap.put(AD_腾讯广告, "AD_腾讯广告");
        ID2StringMap.put(AD_Chartboost, "AD_Chartboost");
        ID2StringMap.put(AD_Tapjoy, "AD_Tapjoy");
        ID2StringMap.put(AD_Ironsource, "AD_Ironsource");
        ID2StringMap.put(AD_UnityAds, "AD_UnityAds");
        ID2StringMap.put(AD_Vungle, "AD_Vungle");
        ID2StringMap.put(AD_Adcolony, "AD_Adcolony");
        ID2StringMap.put(AD_穿山甲, "AD_穿山甲");
        ID2StringMap.put(AD_聚量传媒, "AD_聚量传媒");
        ID2StringMap.put(AD_Oneway, "AD_Oneway");
        ID2StringMap.put(AD_金山云, "AD_金山云");
        ID2StringMap.put(AD_Appnext, "AD_Appnext");
        ID2StringMap.put(AD_百度, "AD_百度");
        ID2StringMap.put(AD_Nend, "AD_Nend");
        ID2StringMap.put(AD_Maio, "AD_Maio");
        ID2StringMap.put(AD_StartApp, "AD_StartApp");
        ID2StringMap.put(AD_SuperAwesome, "AD_SuperAwesome");
        ID2StringMap.put(AD_快手, "AD_快手");
        ID2StringMap.put(AD_Sigmob, "AD_Sigmob");
        ID2StringMap.put(AD_myTarget, "AD_myTarget");
        ID2StringMap.put(AD_交叉推广, "AD_交叉推广");
        ID2StringMap.put(AD_Ogury, "AD_Ogury");
        ID2StringMap.put(AD_Fyber, "AD_Fyber");
        ID2StringMap.put(AD_Huawei, "AD_Huawei");
        ID2StringMap.put(AD_Helium, "AD_Helium");
        ID2StringMap.put(AD_Kidoz, "AD_Kidoz");
        ID2StringMap.put(AD_米盟, "AD_米盟");
        ID2StringMap.put(AD_Pangle, "AD_Pangle");
        ID2StringMap.put(AD_游可赢, "AD_游可赢");
        ID2StringMap.put(AD_TopOn, "AD_TopOn");

    }

    /**
     * 由integer类型转化到枚举類的名字
     */
    public static String changeIdToPlatform(int value){
        // HashMap.get returns null for any id that is not in the table, so callers must handle
        // null.
        return ID2StringMap.get(value);
    }


    /**
     * There are two constructors: one takes a plain item View and the other takes a binding,
     * matching the two ways BaseNewHolder can be built.
     */
    public TopOnBaseHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public TopOnBaseHolder(VB itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * These are the child views that a subclass wants to respond to ad clicks; the base class
     * itself never calls this method.
     */
    public abstract List<View> getClickView();

    /**
     * 子view集合是否需要排名
     * @param isRanking 是否需要排名
     */
    public void setIsRanking(boolean isRanking){

    }

    /**
     * 设置广告渠道id
     * @param netFirmId 广告渠道id
     */
    public void setNetFirmId(int netFirmId){

    }

}
