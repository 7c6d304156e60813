// Stand-in for the Checkout billing library (stubs/, not the real library): it answers unpaid — no
// product supported, nothing purchased, a purchase flow always refused. Products and purchases exist
// only when a test publishes them with Billing.setTestProducts and Billing.setTestPurchase.
package org.solovyev.android.checkout;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Billing {

    /** The store's "inapp" products and their purchases: none unless a test publishes them. */
    private static final List<Sku> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    public Billing(Context context, DefaultConfiguration configuration) {
    }

    public void addPlayStoreListener(PlayStoreListener listener) {
    }

    /** Test only (the store console's stand-in): these "inapp" products are on sale, none bought. */
    public static synchronized void setTestProducts(Sku... skus) {
        products.clear();
        products.addAll(Arrays.asList(skus));
        purchases.clear();
    }

    /** Test only: the product with this code stands bought (PURCHASED) until it is consumed. */
    public static synchronized void setTestPurchase(String code) {
        purchases.add(new Purchase(code, "token-" + code, Purchase.State.PURCHASED));
    }

    /** The products and purchases that the request asks for; "inapp" is supported once on sale. */
    static synchronized Inventory.Products load(Inventory.Request request) {
        Inventory.Products loaded = Inventory.Products.empty();
        List<String> codes = request.skus.get("inapp");
        if (products.isEmpty() || codes == null) return loaded;
        List<Sku> skus = new ArrayList<>();
        for (String code : codes) {
            for (Sku sku : products) {
                if (sku.code.equals(code)) skus.add(sku);
            }
        }
        List<Purchase> owned = request.allPurchases ? new ArrayList<>(purchases) : new ArrayList<>();
        loaded.products.put("inapp", new Inventory.Product(true, skus, owned));
        return loaded;
    }

    /** Removes the purchase with this token; false when there is none. */
    static synchronized boolean consume(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.token.equals(token)) return purchases.remove(purchase);
        }
        return false;
    }

    public abstract static class DefaultConfiguration {

        public abstract String getPublicKey();
    }
}
