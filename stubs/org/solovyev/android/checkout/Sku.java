// Stand-in for the Checkout billing library (stubs/, not the real library): it answers unpaid — no
// product supported, nothing purchased, a purchase flow always refused. Products and purchases exist
// only when a test publishes them with Billing.setTestProducts and Billing.setTestPurchase.
package org.solovyev.android.checkout;

public class Sku {

    public final String code;
    public final String title;
    public final String description;
    public final String price;

    /** A product that a test puts on sale with Billing.setTestProducts. */
    public Sku(String code, String title, String description, String price) {
        this.code = code;
        this.title = title;
        this.description = description;
        this.price = price;
    }
}
