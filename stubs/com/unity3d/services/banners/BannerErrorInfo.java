/* Stand-in for Unity Ads' banner error (stubs/, not the SDK): a message. */
package com.unity3d.services.banners;

public final class BannerErrorInfo {
  private final String errorMessage;

  public BannerErrorInfo(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @Override
  public String toString() {
    return "BannerErrorInfo: " + errorMessage;
  }
}
