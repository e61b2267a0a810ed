/* Stand-in for AdMob's RewardedAd (stubs/, not the SDK); see FullScreenAd. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
  public static void load(Context context, String unitId, AdRequest request,
      RewardedAdLoadCallback callback) {
    load(unitId, callback, new RewardedAd());
  }

  /**
   * The reward always follows the first show here, while AdMob grants it only when the user earns
   * it.
   */
  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    present(() -> listener.onUserEarnedReward(new RewardItem()));
  }
}
