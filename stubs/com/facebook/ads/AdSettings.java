/* Stand-in for Audience Network's AdSettings (stubs/, not the SDK): test mode changes nothing here. */
package com.facebook.ads;

public final class AdSettings {
  private AdSettings() {}

  /**
   * The flag is ignored, unlike Audience Network, which then serves test ads.
   */
  public static void setTestMode(boolean testMode) {}
}
