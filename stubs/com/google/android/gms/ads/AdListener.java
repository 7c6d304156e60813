// Stand-in for AdMob (stubs/, not the real library): ad events, none of which ever happens here.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
