/* Stand-in for Pangle's reward item (stubs/, not the SDK): the app reads none of its fields. */
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {}
