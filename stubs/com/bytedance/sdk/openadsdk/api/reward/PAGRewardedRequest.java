/* Stand-in for Pangle's reward request (stubs/, not the SDK). */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGRewardedRequest extends PAGRequest {}
