/* Stand-in for AppLovin's MaxRewardedAdListener (stubs/, not the SDK). */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
  void onUserRewarded(MaxAd ad, MaxReward reward);

  void onRewardedVideoStarted(MaxAd ad);

  void onRewardedVideoCompleted(MaxAd ad);
}
