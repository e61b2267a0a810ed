/* Stand-in for Audience Network's AudienceNetworkAds (stubs/, not the SDK): there is no SDK to start. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
  private AudienceNetworkAds() {}

  /**
   * Does nothing, unlike Audience Network, which starts its SDK here.
   */
  public static void initialize(Context context) {}
}
