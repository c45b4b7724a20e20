// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/** Told when an interstitial closes; the app overrides onAdClosed only. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
