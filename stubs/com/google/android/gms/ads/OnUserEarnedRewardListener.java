/* Stand-in for AdMob's OnUserEarnedRewardListener (stubs/, not the SDK). */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem reward);
}
