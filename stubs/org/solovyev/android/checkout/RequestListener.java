// Stand-in for the Checkout billing library (stubs/, not the real library): billing is unavailable,
// so it answers unpaid — no product supported, nothing purchased, no purchase ever granted.
package org.solovyev.android.checkout;

public interface RequestListener<R> {

    void onSuccess(R result);

    void onError(int response, Exception e);
}
