// Stand-in for the AppLovin MAX SDK: the error every load reports here, as there is no ad network.
package com.applovin.mediation;

/**
 * "No fill" for an ad unit.
 */
public class NoFillError implements MaxError {

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }
}
