/* Stand-in for Pangle's banner request (stubs/, not the SDK). */
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGBannerRequest extends PAGRequest {
  public PAGBannerRequest(PAGBannerSize size) {}
}
