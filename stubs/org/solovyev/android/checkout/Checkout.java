// Stand-in for the Checkout billing library (stubs/, not the real library): billing is unavailable,
// so it answers unpaid — no product supported, nothing purchased, no purchase ever granted.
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
