/* Stand-in for AdMob's NativeAd (stubs/, not the SDK): a headline to show. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
  private final String headline;

  public NativeAd(String headline) {
    this.headline = headline;
  }

  public String getHeadline() {
    return headline;
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
