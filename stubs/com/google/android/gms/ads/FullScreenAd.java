/*
 * Stand-in base of AdMob's full-screen ads (stubs/, not the SDK): a show reports shown, then (rewarded)
 * the reward, then dismissed, on the main looper; a second show of the same ad fails.
 */
package com.google.android.gms.ads;

import standin.AdStandIn;

public abstract class FullScreenAd {
  private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {};
  private String unitId;
  private boolean shown;

  protected static <T extends FullScreenAd> void load(String unitId, AdLoadCallback<T> callback, T ad) {
    ((FullScreenAd) ad).unitId = unitId;
    AdStandIn.load(unitId, () -> callback.onAdLoaded(ad),
        () -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  protected void present(Runnable reward) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    if (shown) {
      AdStandIn.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError("Ad already shown")));
      return;
    }
    shown = true;
    AdStandIn.shown("ADMOB", unitId);
    AdStandIn.post(() -> {
      callback.onAdShowedFullScreenContent();
      reward.run();
      callback.onAdDismissedFullScreenContent();
    });
  }
}
