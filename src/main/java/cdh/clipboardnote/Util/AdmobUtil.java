/*
 * Builds and loads banner ads. setAdmob skips premium users and adds a newly loaded AdView to the
 * given container; getLoadedBannerAdView either makes a new view or reloads one it is given.
 */
package cdh.clipboardnote.Util;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobUtil {

    public static AdView getLoadedBannerAdView(Context context, String adUnit, AdSize adSize, AdView adView) {
        // Size and ad unit are set only on a new view; a passed-in view keeps its own settings and
        // just gets a fresh request.
        if (adView == null) {
            adView = new AdView(context);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnit);
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        return adView;
    }

    public static void setAdmob(Context context, String adUnit, AdSize size, FrameLayout view){
        if(!TinyDBUtil.isPremium()){
            // Passing null creates a new AdView on each call, so calling this twice on one
            // container adds two banners.
            AdView adView = getLoadedBannerAdView(context, (adUnit), size, null);
            view.addView(adView);
        }
    }
}
