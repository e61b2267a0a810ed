/* Stand-in for Pangle's interstitial ad (stubs/, not the SDK); see PAGFullScreenAd. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;

public class PAGInterstitialAd extends PAGFullScreenAd<PAGInterstitialAdInteractionListener> {
  public static void loadAd(String slotId, PAGInterstitialRequest request,
      PAGInterstitialAdLoadListener listener) {
    load(slotId, listener, new PAGInterstitialAd());
  }
}
