/* Stand-in for Pangle's banner ad (stubs/, not the SDK): its view is a solid "Ad" block. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import standin.AdStandIn;

public final class PAGBannerAd {
  private final View bannerView;

  private PAGBannerAd(View bannerView) {
    this.bannerView = bannerView;
  }

  public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
    AdStandIn.load(slotId,
        () -> listener.onAdLoaded(new PAGBannerAd(AdStandIn.block(PAGSdk.appContext(), "Ad"))),
        () -> listener.onError(PAGFullScreenAd.NO_FILL, AdStandIn.NO_FILL));
  }

  public View getBannerView() {
    return bannerView;
  }
}
