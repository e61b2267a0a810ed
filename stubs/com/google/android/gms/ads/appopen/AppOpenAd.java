/* Stand-in for AdMob's AppOpenAd (stubs/, not the SDK); see FullScreenAd. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
  public static void load(Context context, String unitId, AdRequest request,
      AppOpenAdLoadCallback callback) {
    load(unitId, callback, new AppOpenAd());
  }

  /**
   * The activity is ignored here, while AdMob presents the ad over it.
   */
  public void show(Activity activity) {
    present(() -> {});
  }

  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
