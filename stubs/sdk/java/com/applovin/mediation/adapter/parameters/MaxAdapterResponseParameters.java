// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters):
// the AppNext adapters take it as a parameter and read nothing of it.
package com.applovin.mediation.adapter.parameters;

/**
 * What MAX hands an adapter with an ad request.
 */
public interface MaxAdapterResponseParameters {
}
