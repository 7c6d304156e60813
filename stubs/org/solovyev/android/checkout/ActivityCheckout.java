// Stand-in for the Checkout billing library (stubs/, not the real library): it answers unpaid — no
// product supported, nothing purchased, a purchase flow always refused. Products and purchases exist
// only when a test publishes them with Billing.setTestProducts and Billing.setTestPurchase.
package org.solovyev.android.checkout;

import android.content.Intent;

public class ActivityCheckout extends Checkout {

    /** Response codes of the billing service. */
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    ActivityCheckout() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void loadInventory(Inventory.Request request, Inventory.Callback callback) {
        callback.onLoaded(Billing.load(request));
    }

    /** The local store is always reachable; a consume succeeds only for a purchase it holds. */
    public void whenReady(Checkout.EmptyListener listener) {
        listener.onReady((token, consumed) -> {
            if (Billing.consume(token)) {
                consumed.onSuccess(token);
            } else {
                consumed.onError(ITEM_NOT_OWNED, new IllegalStateException("Item not owned"));
            }
        });
    }

    /** Nothing can be paid here: every purchase flow is refused. */
    public void startPurchaseFlow(Sku sku, String payload, RequestListener<Purchase> listener) {
        listener.onError(BILLING_UNAVAILABLE, new IllegalStateException("Billing is unavailable"));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
