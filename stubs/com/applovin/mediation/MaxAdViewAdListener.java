/* Stand-in for AppLovin's MaxAdViewAdListener (stubs/, not the SDK). */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
  void onAdExpanded(MaxAd ad);

  void onAdCollapsed(MaxAd ad);
}
