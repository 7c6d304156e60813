// Stand-in for the Checkout billing library (stubs/, not the real library): billing is unavailable,
// so it answers unpaid — no product supported, nothing purchased, no purchase ever granted.
package org.solovyev.android.checkout;

import android.content.Context;

public class Billing {

    public Billing(Context context, DefaultConfiguration configuration) {
    }

    public void addPlayStoreListener(PlayStoreListener listener) {
    }

    public abstract static class DefaultConfiguration {

        public abstract String getPublicKey();
    }
}
