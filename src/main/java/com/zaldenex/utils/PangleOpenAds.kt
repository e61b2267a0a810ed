/*
 * Holds at most one loaded Pangle app-open ad for the BaseOpenAds flow. load stores an ad and
 * reports onLoaded, hasAd reports whether one is held, and show attaches listeners and displays
 * it. Dismissal clears the ad before onDismissed is reported.
 */
package com.zaldenex.utils

import android.app.Activity
import com.zaldenex.activity.App
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest

/** Pangle's app-open ad (AdsUtils.PANGLE_OPEN); see BaseOpenAds. */
class PangleOpenAds(application: App) : BaseOpenAds(application) {
    /**
     * Null means no ad has loaded yet or the last one was dismissed.
     */
    private var pagOpenAd: PAGAppOpenAd? = null

    override fun hasAd() = pagOpenAd != null

    override fun show(activity: Activity) {
        // show does nothing when no ad is held.
        pagOpenAd?.apply {
            setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
                override fun onAdClicked() {}
                override fun onAdShowed() {
                    onShowed()
                }

                override fun onAdDismissed() {
                    // Cleared before onDismissed so that the base class already sees hasAd() as
                    // false when it reacts.
                    pagOpenAd = null
                    onDismissed()
                }

            })
            pagOpenAd?.show(activity)
        }
    }

    override fun load() {
        // Each call starts a new request, and a later success replaces any ad still held.
        PAGAppOpenAd.loadAd(AdsUtils.PANGLE_OPEN, PAGAppOpenRequest(), object : PAGAppOpenAdLoadListener {
            override fun onAdLoaded(appOpenAd: PAGAppOpenAd) {
                pagOpenAd = appOpenAd
                onLoaded()
            }

            override fun onError(code: Int, message: String) {
            }
        })
    }
}
