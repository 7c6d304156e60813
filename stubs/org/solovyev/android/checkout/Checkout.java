// Stand-in for the Checkout billing library (stubs/, not the real library): it answers unpaid — no
// product supported, nothing purchased, a purchase flow always refused. Products and purchases exist
// only when a test publishes them with Billing.setTestProducts and Billing.setTestPurchase.
package org.solovyev.android.checkout;

import android.app.Activity;

public class Checkout {

    public static ActivityCheckout forActivity(Activity activity, Billing billing) {
        return new ActivityCheckout();
    }

    public abstract static class EmptyListener {

        public abstract void onReady(BillingRequests requests);
    }
}
