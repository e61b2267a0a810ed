/*
 * Stand-in base of Pangle's full-screen ads (stubs/, not the SDK): a load fills for a non-empty slot id
 * and fails with "no fill" otherwise; a show reports showed, then (rewarded) the reward, then dismissed.
 */
package com.bytedance.sdk.openadsdk.api;

import android.app.Activity;
import standin.AdStandIn;

public abstract class PAGFullScreenAd<L extends PAGAdInteractionListener> {
  public static final int NO_FILL = 20001;
  protected L listener;
  private String slotId;

  protected static <T extends PAGFullScreenAd<?>> void load(String slotId, PAGLoadListener<T> listener, T ad) {
    ((PAGFullScreenAd<?>) ad).slotId = slotId;
    AdStandIn.load(slotId, () -> listener.onAdLoaded(ad),
        () -> listener.onError(NO_FILL, AdStandIn.NO_FILL));
  }

  public void setAdInteractionListener(L listener) {
    this.listener = listener;
  }

  /**
   * The activity is ignored here; the SDK shows the ad in it.
   */
  public void show(Activity activity) {
    L shownTo = listener;
    AdStandIn.shown("PANGLE", slotId);
    AdStandIn.post(() -> {
      shownTo.onAdShowed();
      rewardStep(shownTo);
      shownTo.onAdDismissed();
    });
  }

  /** Between showed and dismissed: nothing but for a rewarded ad. */
  protected void rewardStep(L listener) {}
}
