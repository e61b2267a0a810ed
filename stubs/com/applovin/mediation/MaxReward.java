/* Stand-in for AppLovin's MaxReward (stubs/, not the SDK): the app reads none of its fields. */
package com.applovin.mediation;

public final class MaxReward {}
