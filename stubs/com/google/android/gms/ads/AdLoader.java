/*
 * Stand-in for AdMob's native AdLoader (stubs/, not the SDK): loadAds delivers the asked number of
 * stand-in native ads one by one on the main looper, or one failure for an empty unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import standin.AdStandIn;

public final class AdLoader {
  private final String unitId;
  private final NativeAd.OnNativeAdLoadedListener onLoaded;
  private final AdListener listener;
  private int pending;

  private AdLoader(Builder builder) {
    unitId = builder.unitId;
    onLoaded = builder.onLoaded;
    listener = builder.listener;
  }

  public boolean isLoading() {
    return pending > 0;
  }

  public void loadAds(AdRequest request, int count) {
    pending = count;
    AdStandIn.load(unitId, () -> deliver(1), () -> {
      pending = 0;
      listener.onAdFailedToLoad(LoadAdError.noFill());
    });
  }

  private void deliver(int number) {
    pending--;
    onLoaded.onNativeAdLoaded(new NativeAd("Sponsored " + number));
    if (pending > 0) {
      AdStandIn.post(() -> deliver(number + 1));
    }
  }

  public static final class Builder {
    private final String unitId;
    private NativeAd.OnNativeAdLoadedListener onLoaded;
    private AdListener listener = new AdListener() {};

    public Builder(Context context, String unitId) {
      this.unitId = unitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
      this.onLoaded = onLoaded;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
