// Stand-in for the Checkout billing library (stubs/, not the real library): billing is unavailable,
// so it answers unpaid — no product supported, nothing purchased, no purchase ever granted.
package org.solovyev.android.checkout;

import android.content.Intent;

public class ActivityCheckout extends Checkout {

    /** Response code of the billing service for "billing unavailable". */
    private static final int BILLING_UNAVAILABLE = 3;

    ActivityCheckout() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void loadInventory(Inventory.Request request, Inventory.Callback callback) {
        callback.onLoaded(Inventory.Products.empty());
    }

    /** The billing service never connects, so listeners are never called. */
    public void whenReady(Checkout.EmptyListener listener) {
    }

    public void startPurchaseFlow(Sku sku, String payload, RequestListener<Purchase> listener) {
        listener.onError(BILLING_UNAVAILABLE, new IllegalStateException("Billing is unavailable"));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
