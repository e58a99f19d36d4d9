// Stand-in for com.android.billingclient.api.Purchase (Play Billing): a purchase read from its
// JSON, as the library does.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;
    /**
     * Taken from the JSON at construction but settable afterwards within the package; Play
     * Billing's Purchase only reports what its JSON says.
     */
    boolean acknowledged;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = json.optBoolean("acknowledged", true);
    }

    public String getOrderId() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    /** a() = getProducts(), as the code calls it under its short name. */
    public List<String> a() {
        return getProducts();
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public int getQuantity() {
        return json.optInt("quantity", 1);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
