/*
 * Stand-in for Audience Network's InterstitialAd (stubs/, not the SDK): loadAd fills for a non-empty
 * placement id; show reports displayed, then dismissed, on the main looper; destroy unloads it.
 */
package com.facebook.ads;

import android.content.Context;
import standin.AdStandIn;

public class InterstitialAd implements Ad {
  private final String placementId;
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public LoadConfig.Builder<InterstitialAdListener> buildLoadAdConfig() {
    return new LoadConfig.Builder<>();
  }

  public void loadAd(LoadConfig<InterstitialAdListener> config) {
    listener = config.listener;
    AdStandIn.load(placementId, () -> {
      loaded = true;
      listener.onAdLoaded(this);
    }, () -> listener.onError(this, new AdError(AdStandIn.NO_FILL)));
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  /**
   * Always false, unlike Audience Network, where an expired ad reports invalidated.
   */
  public boolean isAdInvalidated() {
    return false;
  }

  /** A destroyed ad is no longer loaded. */
  public void destroy() {
    loaded = false;
  }

  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    AdStandIn.shown("FAN", placementId);
    AdStandIn.post(() -> {
      listener.onInterstitialDisplayed(this);
      listener.onInterstitialDismissed(this);
    });
    return true;
  }
}
