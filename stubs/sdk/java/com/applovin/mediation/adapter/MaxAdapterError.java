// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.MaxAdapterError): the errors
// a mediation adapter reports to MAX.
package com.applovin.mediation.adapter;

/**
 * Why an adapter's ad did not load or show.
 */
public class MaxAdapterError {

    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError();
    public static final MaxAdapterError NO_FILL = new MaxAdapterError();
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError();
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError();
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError();

    private MaxAdapterError() {
    }
}
