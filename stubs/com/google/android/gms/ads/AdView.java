/* Stand-in for AdMob's banner AdView (stubs/, not the SDK): shows a solid "Ad" block once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import standin.AdStandIn;

public class AdView extends FrameLayout {
  private String adUnitId = "";
  private AdSize adSize;
  private AdListener adListener = new AdListener() {};

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * The ad size is ignored here, unlike AdMob, which throws when the ad size or unit id is unset
   * at loadAd.
   */
  public void loadAd(AdRequest request) {
    AdStandIn.load(adUnitId, () -> {
      removeAllViews();
      addView(AdStandIn.block(getContext(), "Ad"));
      adListener.onAdLoaded();
    }, () -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
  }
}
