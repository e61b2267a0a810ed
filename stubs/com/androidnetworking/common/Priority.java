/* Replacement for AndroidNetworking's Priority (stubs/, not the original): requests are not reordered. */
package com.androidnetworking.common;

public enum Priority {
  /**
   * Only HIGH exists here; the library also has LOW, MEDIUM and IMMEDIATE.
   */
  HIGH
}
