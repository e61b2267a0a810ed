/* Stand-in for AppLovinSdkUtils (stubs/, not the SDK): screen helpers. */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {
  private AppLovinSdkUtils() {}

  public static boolean isTablet(Context context) {
    return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }

  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
