// Stand-in for the Checkout billing library (stubs/, not the real library): billing is unavailable,
// so it answers unpaid — no product supported, nothing purchased, no purchase ever granted.
package org.solovyev.android.checkout;

import java.util.Collections;
import java.util.List;

public final class Inventory {

    private Inventory() {
    }

    public interface Callback {

        void onLoaded(Products products);
    }

    public static final class Request {

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public void loadAllPurchases() {
        }

        public void loadSkus(String product, List<String> skus) {
        }
    }

    public static final class Products {

        private Products() {
        }

        public static Products empty() {
            return new Products();
        }

        public Product get(String product) {
            return new Product();
        }
    }

    public static final class Product {

        public final boolean supported = false;

        private Product() {
        }

        public List<Sku> getSkus() {
            return Collections.emptyList();
        }

        public Purchase getPurchaseInState(Sku sku, Purchase.State state) {
            return null;
        }
    }
}
