/* Stand-in for Unity Ads' BannerView (stubs/, not the SDK): a solid "Ad" block once loaded. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import standin.AdStandIn;

public class BannerView extends FrameLayout {
  private final String placementId;
  private IListener listener;

  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
    this.placementId = placementId;
  }

  public IListener getListener() {
    return listener;
  }

  public void setListener(IListener listener) {
    this.listener = listener;
  }

  /**
   * Only loaded or failed is reported here, so onBannerClick and onBannerLeftApplication never
   * fire, unlike Unity Ads.
   */
  public void load() {
    AdStandIn.load(placementId, () -> {
      addView(AdStandIn.block(getContext(), "Ad"));
      listener.onBannerLoaded(this);
    }, () -> listener.onBannerFailedToLoad(this, new BannerErrorInfo(AdStandIn.NO_FILL)));
  }

  public interface IListener {
    void onBannerLoaded(BannerView banner);

    void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo);

    void onBannerClick(BannerView banner);

    void onBannerLeftApplication(BannerView banner);
  }
}
