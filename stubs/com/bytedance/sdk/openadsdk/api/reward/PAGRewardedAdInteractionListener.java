/* Stand-in for Pangle's rewarded interaction listener (stubs/, not the SDK). */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGRewardedAdInteractionListener extends PAGAdInteractionListener {
  void onUserEarnedReward(PAGRewardItem item);

  void onUserEarnedRewardFail(int code, String message);
}
