/* Stand-in for AdMob's AdListener (stubs/, not the SDK): the events that banners and AdLoader report. */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdOpened() {}
}
