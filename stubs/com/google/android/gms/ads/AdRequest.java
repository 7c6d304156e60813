// Stand-in for AdMob (stubs/, not the real library): an ad request that nothing answers.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
