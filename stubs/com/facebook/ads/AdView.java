/* Stand-in for Audience Network's banner AdView (stubs/, not the SDK): a solid "Ad" block once loaded. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import standin.AdStandIn;

public class AdView extends FrameLayout implements Ad {
  private final String placementId;

  public AdView(Context context, String placementId, AdSize size) {
    super(context);
    this.placementId = placementId;
  }

  public LoadConfig.Builder<AdListener> buildLoadAdConfig() {
    return new LoadConfig.Builder<>();
  }

  public void loadAd(LoadConfig<AdListener> config) {
    AdStandIn.load(placementId, () -> {
      addView(AdStandIn.block(getContext(), "Ad"));
      config.listener.onAdLoaded(this);
    }, () -> config.listener.onError(this, new AdError(AdStandIn.NO_FILL)));
  }
}
