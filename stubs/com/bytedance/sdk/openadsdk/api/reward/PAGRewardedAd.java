/* Stand-in for Pangle's rewarded ad (stubs/, not the SDK); see PAGFullScreenAd. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;

public class PAGRewardedAd extends PAGFullScreenAd<PAGRewardedAdInteractionListener> {
  public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
    load(slotId, listener, new PAGRewardedAd());
  }

  @Override
  protected void rewardStep(PAGRewardedAdInteractionListener listener) {
    // Every show here earns the reward, and the fail callback is not called from this stub.
    listener.onUserEarnedReward(new PAGRewardItem());
  }
}
