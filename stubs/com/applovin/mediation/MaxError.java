/* Stand-in for AppLovin's MaxError (stubs/, not the SDK): a message. */
package com.applovin.mediation;

/**
 * Unlike the SDK's MaxError, this one carries no error code, only a message.
 */
public final class MaxError {
  private final String message;

  public MaxError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "MaxError: " + message;
  }
}
