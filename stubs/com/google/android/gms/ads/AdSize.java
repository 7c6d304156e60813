// Stand-in for AdMob (stubs/, not the real library): banner sizes the app names.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
