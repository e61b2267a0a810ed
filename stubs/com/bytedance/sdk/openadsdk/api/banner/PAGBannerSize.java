/* Stand-in for Pangle's banner sizes (stubs/, not the SDK). */
package com.bytedance.sdk.openadsdk.api.banner;

public enum PAGBannerSize {
  BANNER_W_320_H_50
}
