// Test hook of the Play Billing stand-in (not part of Play Billing). By default nobody has paid:
// there are no purchases. Only a test may set some, with setPurchases(...) (purchase(...) builds
// one), and clear() them again.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BillingStandIn {
    private static final List<Purchase> purchases = new ArrayList<>();

    private BillingStandIn() {
    }

    /** For tests only: the purchases the stand-in Play Store reports from now on. */
    public static synchronized void setPurchases(Purchase... set) {
        purchases.clear();
        purchases.addAll(Arrays.asList(set));
    }

    /** For tests only: back to no purchases. */
    public static synchronized void clear() {
        purchases.clear();
    }

    /** For tests only: a purchased, not yet acknowledged subscription purchase. */
    public static Purchase purchase(String productId, String orderId, String purchaseToken, String packageName) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", orderId);
            json.put("packageName", packageName);
            json.put("productIds", new JSONArray().put(productId));
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", purchaseToken);
            json.put("acknowledged", false);
            json.put("autoRenewing", true);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(purchases);
    }

    /** The store's acknowledgement, asked by the app's BillingClient or by the server replacement. */
    public static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase p : purchases) {
            if (p.getPurchaseToken().equals(purchaseToken)) {
                p.acknowledged = true;
                return true;
            }
        }
        return false;
    }
}
