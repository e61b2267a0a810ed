/* Stand-in for AdMob's RewardItem (stubs/, not the SDK): the app reads none of its fields. */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {}
