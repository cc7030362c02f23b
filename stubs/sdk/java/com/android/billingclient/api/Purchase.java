// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase made in the store: its products, token and state.
 */
public class Purchase {

    /**
     * States of a purchase.
     */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final List<String> skus;
    private final String purchaseToken;
    private final int purchaseState;

    public Purchase(List<String> skus, String purchaseToken, int purchaseState) {
        this.skus = new ArrayList<>(skus);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(skus);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
