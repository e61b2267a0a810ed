/* Stand-in for AppLovin's MaxAdView banner (stubs/, not the SDK): shows a solid "Ad" block once loaded. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import standin.AdStandIn;

/**
 * Unlike the SDK, a load fetches no creative: AdStandIn decides the fill, and a fill shows one
 * plain block.
 */
public class MaxAdView extends FrameLayout {
  private final String adUnitId;
  private MaxAdViewAdListener listener;

  public MaxAdView(String adUnitId, Activity activity) {
    super(activity);
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    AdStandIn.load(adUnitId, () -> {
      removeAllViews();
      addView(AdStandIn.block(getContext(), "Ad"));
      listener.onAdLoaded(new MaxAd());
    }, () -> listener.onAdLoadFailed(adUnitId, new MaxError(AdStandIn.NO_FILL)));
  }
}
