/* Stand-in for Pangle's load listener (stubs/, not the SDK). */
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
  void onError(int code, String message);

  void onAdLoaded(T ad);
}
