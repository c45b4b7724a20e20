// Stand-in for the Facebook Audience Network SDK, which no registry here serves.
package com.facebook.ads;

/** The app only declares a field of this type. */
public class NativeBannerAd {
}
