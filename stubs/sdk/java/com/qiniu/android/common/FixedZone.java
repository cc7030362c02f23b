// Stand-in for the Qiniu upload SDK (com.qiniu.android.common.FixedZone).
package com.qiniu.android.common;

/**
 * A storage region by its upload hosts.
 */
public class FixedZone {

    public static final FixedZone zone0 = new FixedZone(new String[]{"upload.qiniup.com"});
    public static final FixedZone zone1 = new FixedZone(new String[]{"upload-z1.qiniup.com"});
    public static final FixedZone zone2 = new FixedZone(new String[]{"upload-z2.qiniup.com"});
    public static final FixedZone zoneNa0 = new FixedZone(new String[]{"upload-na0.qiniup.com"});
    public static final FixedZone zoneAs0 = new FixedZone(new String[]{"upload-as0.qiniup.com"});

    public final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }
}
