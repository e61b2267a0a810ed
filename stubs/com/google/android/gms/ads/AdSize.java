/* Stand-in for AdMob's AdSize (stubs/, not the SDK): the stand-in banner has one size. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  private AdSize() {}

  /**
   * Context and width are ignored, unlike AdMob, which sizes the banner to the width.
   */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize();
  }
}
