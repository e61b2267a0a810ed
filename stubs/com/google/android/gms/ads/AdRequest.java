/* Stand-in for AdMob's AdRequest (stubs/, not the SDK): carries nothing. */
package com.google.android.gms.ads;

public final class AdRequest {
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
