/* Stand-in for Pangle's full-screen interaction listener (stubs/, not the SDK). */
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
  void onAdShowed();

  void onAdClicked();

  void onAdDismissed();
}
