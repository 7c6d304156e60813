// Stand-in for the Checkout billing library (stubs/, not the real library): it answers unpaid — no
// product supported, nothing purchased, a purchase flow always refused. Products and purchases exist
// only when a test publishes them with Billing.setTestProducts and Billing.setTestPurchase.
package org.solovyev.android.checkout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {

    private Inventory() {
    }

    public interface Callback {

        void onLoaded(Products products);
    }

    public static final class Request {

        /** Product type to the codes asked for. */
        final Map<String, List<String>> skus = new HashMap<>();
        boolean allPurchases;

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public void loadAllPurchases() {
            allPurchases = true;
        }

        public void loadSkus(String product, List<String> skus) {
            this.skus.put(product, skus);
        }
    }

    public static final class Products {

        /** Product type to what was loaded of it; a type not loaded is unsupported. */
        final Map<String, Product> products = new HashMap<>();

        private Products() {
        }

        public static Products empty() {
            return new Products();
        }

        public Product get(String product) {
            Product loaded = products.get(product);
            return loaded != null ? loaded : new Product(false, Collections.<Sku>emptyList(), Collections.<Purchase>emptyList());
        }
    }

    public static final class Product {

        public final boolean supported;
        private final List<Sku> skus;
        private final List<Purchase> purchases;

        Product(boolean supported, List<Sku> skus, List<Purchase> purchases) {
            this.supported = supported;
            this.skus = skus;
            this.purchases = purchases;
        }

        public List<Sku> getSkus() {
            return skus;
        }

        public Purchase getPurchaseInState(Sku sku, Purchase.State state) {
            for (Purchase purchase : purchases) {
                if (purchase.sku.equals(sku.code) && purchase.state == state) return purchase;
            }
            return null;
        }
    }
}
