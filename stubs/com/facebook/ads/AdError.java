/* Stand-in for Audience Network's AdError (stubs/, not the SDK): a message. */
package com.facebook.ads;

public final class AdError {
  private final String errorMessage;

  public AdError(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @Override
  public String toString() {
    return "AdError: " + errorMessage;
  }
}
