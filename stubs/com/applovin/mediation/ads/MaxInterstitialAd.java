/*
 * Stand-in for AppLovin's MaxInterstitialAd (stubs/, not the SDK): loadAd fills for a non-empty unit id;
 * showAd of a loaded ad reports displayed, then hidden; otherwise the display fails.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import standin.AdStandIn;

public class MaxInterstitialAd {
  protected final String adUnitId;
  protected MaxAdListener listener;
  private boolean ready;

  /**
   * The activity is ignored here; the SDK shows the ad in it.
   */
  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public boolean isReady() {
    return ready;
  }

  public void loadAd() {
    AdStandIn.load(adUnitId, () -> {
      ready = true;
      listener.onAdLoaded(new MaxAd());
    }, () -> listener.onAdLoadFailed(adUnitId, new MaxError(AdStandIn.NO_FILL)));
  }

  /** A destroyed ad is no longer ready. */
  public void destroy() {
    ready = false;
  }

  public void showAd() {
    MaxAd ad = new MaxAd();
    MaxAdListener shownTo = listener;
    if (!ready) {
      AdStandIn.post(() -> shownTo.onAdDisplayFailed(ad, new MaxError("Ad not ready")));
      return;
    }
    ready = false;
    AdStandIn.shown("MAX", adUnitId);
    AdStandIn.post(() -> {
      shownTo.onAdDisplayed(ad);
      rewardStep(ad);
      shownTo.onAdHidden(ad);
    });
  }

  /** Between displayed and hidden: nothing for an interstitial. */
  protected void rewardStep(MaxAd ad) {}
}
