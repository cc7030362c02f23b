// Stand-in for the AppNext SDK (com.appnext.core.AppnextAdCreativeType): the kind of a loaded ad.
// No ad loads here, so it has no values.
package com.appnext.core;

public enum AppnextAdCreativeType {
}
