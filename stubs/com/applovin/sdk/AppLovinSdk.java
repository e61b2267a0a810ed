/* Stand-in for AppLovin's SDK entry point (stubs/, not the SDK): there is no SDK to start. */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
  private static final AppLovinSdk INSTANCE = new AppLovinSdk();
  private AppLovinSdk() {}

  public static AppLovinSdk getInstance(Context context) {
    return INSTANCE;
  }

  public void setMediationProvider(String provider) {}

  public void initializeSdk() {}
}
