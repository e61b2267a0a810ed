/* Stand-in for Unity Ads' show options (stubs/, not the SDK): carries nothing. */
package com.unity3d.ads;

public final class UnityAdsShowOptions {}
