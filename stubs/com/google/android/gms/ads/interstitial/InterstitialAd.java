/* Stand-in for AdMob's InterstitialAd (stubs/, not the SDK); see FullScreenAd. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
  public static void load(Context context, String unitId, AdRequest request,
      InterstitialAdLoadCallback callback) {
    load(unitId, callback, new InterstitialAd());
  }

  /**
   * The activity is ignored here, while AdMob presents the ad over it.
   */
  public void show(Activity activity) {
    present(() -> {});
  }
}
