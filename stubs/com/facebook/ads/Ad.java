// Stand-in for the Facebook Audience Network SDK, which no registry here serves.
package com.facebook.ads;

/** An ad that reports to a listener. */
public interface Ad {
}
