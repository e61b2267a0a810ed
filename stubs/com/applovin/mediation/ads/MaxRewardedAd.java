/*
 * Stand-in for AppLovin's MaxRewardedAd (stubs/, not the SDK): one instance per unit id; a show reports
 * displayed, the video started and completed, the reward, then hidden.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxInterstitialAd {
  private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

  private MaxRewardedAd(String adUnitId, Activity activity) {
    super(adUnitId, activity);
  }

  public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    return INSTANCES.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
  }

  public void setListener(MaxRewardedAdListener listener) {
    super.setListener(listener);
  }

  @Override
  protected void rewardStep(MaxAd ad) {
    MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
    rewarded.onRewardedVideoStarted(ad);
    rewarded.onRewardedVideoCompleted(ad);
    rewarded.onUserRewarded(ad, new MaxReward());
  }
}
