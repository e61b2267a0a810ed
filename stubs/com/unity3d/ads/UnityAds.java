/*
 * Stand-in for Unity Ads (stubs/, not the SDK): initialize succeeds for a non-empty game id; a load fills
 * for a non-empty placement id; show of a loaded placement reports start, then completed, else a failure.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import java.util.HashSet;
import java.util.Set;
import standin.AdStandIn;

public final class UnityAds {
  private static final Set<String> LOADED = new HashSet<>();

  private UnityAds() {}

  public static void initialize(Context context, String gameId, boolean testMode,
      IUnityAdsInitializationListener listener) {
    if (TextUtils.isEmpty(gameId)) {
      AdStandIn.post(() -> listener.onInitializationFailed(
          UnityAdsInitializationError.INVALID_ARGUMENT, "Empty game id"));
    } else {
      AdStandIn.post(listener::onInitializationComplete);
    }
  }

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    AdStandIn.load(placementId, () -> {
      LOADED.add(placementId);
      listener.onUnityAdsAdLoaded(placementId);
    }, () -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, AdStandIn.NO_FILL));
  }

  public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
      IUnityAdsShowListener listener) {
    if (!LOADED.remove(placementId)) {
      AdStandIn.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
          "Placement not ready"));
      return;
    }
    AdStandIn.shown("UNITY", placementId);
    // Every show here ends COMPLETED, while Unity Ads can also report SKIPPED when the user skips
    // the ad.
    AdStandIn.post(() -> {
      listener.onUnityAdsShowStart(placementId);
      listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    });
  }

  public enum UnityAdsInitializationError { INVALID_ARGUMENT }

  public enum UnityAdsLoadError { NO_FILL }

  public enum UnityAdsShowError { NOT_READY }

  public enum UnityAdsShowCompletionState { COMPLETED }
}
