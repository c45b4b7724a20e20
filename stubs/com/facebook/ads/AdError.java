// Stand-in for the Facebook Audience Network SDK, which no registry here serves.
package com.facebook.ads;

/** Handed to onError; the stand-in never fails, so none is made. */
public class AdError {
}
