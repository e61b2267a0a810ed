/* Stand-in for Audience Network's Ad (stubs/, not the SDK). */
package com.facebook.ads;

public interface Ad {}
