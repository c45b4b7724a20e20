// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/** The app only declares a field of this type; no banner is shown through it. */
public class AdView {
}
