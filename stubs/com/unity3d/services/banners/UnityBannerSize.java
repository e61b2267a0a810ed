/* Stand-in for Unity Ads' banner size (stubs/, not the SDK): the stand-in banner has one size. */
package com.unity3d.services.banners;

import android.content.Context;

public final class UnityBannerSize {
  private UnityBannerSize() {}

  /**
   * The context is ignored, unlike Unity Ads, which fits the size to the screen.
   */
  public static UnityBannerSize getDynamicSize(Context context) {
    return new UnityBannerSize();
  }
}
