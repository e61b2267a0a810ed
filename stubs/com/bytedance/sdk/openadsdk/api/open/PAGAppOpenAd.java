/* Stand-in for Pangle's app-open ad (stubs/, not the SDK); see PAGFullScreenAd. */
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;

public class PAGAppOpenAd extends PAGFullScreenAd<PAGAppOpenAdInteractionListener> {
  public static void loadAd(String slotId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
    load(slotId, listener, new PAGAppOpenAd());
  }
}
