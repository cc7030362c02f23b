// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxError).
package com.applovin.mediation;

/**
 * Why an ad did not load or show.
 */
public interface MaxError {

    /** The SDK's code for "no ad to show". */
    int NO_FILL = 204;

    int getCode();

    String getMessage();
}
