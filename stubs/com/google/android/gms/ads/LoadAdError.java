/* Stand-in for AdMob's LoadAdError (stubs/, not the SDK). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }

  static LoadAdError noFill() {
    return new LoadAdError(standin.AdStandIn.NO_FILL);
  }
}
