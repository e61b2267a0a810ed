/* Stand-in for Pangle's ad requests (stubs/, not the SDK): they carry nothing. */
package com.bytedance.sdk.openadsdk.api;

public class PAGRequest {}
