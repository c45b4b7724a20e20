// Stand-in for the Facebook Audience Network SDK, which no registry here serves.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Every load is filled at once; show() uses the ad up. */
public class InterstitialAd implements Ad {

    private final String placementId;
    private boolean loaded;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("FacebookInterstitial", "shown " + placementId);
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
        }
    }
}
