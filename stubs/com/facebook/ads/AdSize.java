/* Stand-in for Audience Network's AdSize (stubs/, not the SDK). */
package com.facebook.ads;

public enum AdSize {
  BANNER_HEIGHT_50
}
