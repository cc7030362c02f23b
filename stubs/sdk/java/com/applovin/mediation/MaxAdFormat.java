// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAdFormat): the AppNext banner
// adapter takes one as a parameter and reads nothing of it.
package com.applovin.mediation;

/**
 * The format of an ad unit.
 */
public class MaxAdFormat {
}
