/* Stand-in for AppLovin's MaxAd (stubs/, not the SDK): the app reads none of its fields. */
package com.applovin.mediation;

public final class MaxAd {}
