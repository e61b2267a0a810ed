/* Replacement for PRDownloader's Error (stubs/, not the original): what went wrong. */
package com.downloader;

public class Error {
  private final String message;

  public Error(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
