// Stand-in for the Checkout billing library (stubs/, not the real library): it answers unpaid — no
// product supported, nothing purchased, a purchase flow always refused. Products and purchases exist
// only when a test publishes them with Billing.setTestProducts and Billing.setTestPurchase.
package org.solovyev.android.checkout;

public class Purchase {

    /** The code of the product bought. */
    public final String sku;
    public final String token;
    public final State state;

    Purchase(String sku, String token, State state) {
        this.sku = sku;
        this.token = token;
        this.state = state;
    }

    public enum State {
        PURCHASED
    }
}
