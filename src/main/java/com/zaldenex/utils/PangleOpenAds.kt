package com.zaldenex.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zaldenex.activity.App
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import java.util.Date

/**
 * App-open ad shown each time the process returns to the foreground, using the activity last
 * started or resumed.
 */
class PangleOpenAds(application: App) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    private var pagOpenAd: PAGAppOpenAd? = null
    private var loadTime: Long = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Fires when the whole app enters the foreground, not on each activity start.
        showAdIfAvailable()
    }

    private fun showAdIfAvailable() {
        // While an ad is on screen or none is fresh, only a load is attempted, so one ad is never
        // shown twice.
        if (isShowingAd || !isAdAvailable()) {
            fetchAd()
        } else {
            pagOpenAd?.apply {
                setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
                    override fun onAdClicked() {}
                    override fun onAdShowed() {
                        isShowingAd = true
                    }

                    override fun onAdDismissed() {
                        // Clearing the ad before fetchAd lets the availability check fail so a new
                        // ad loads.
                        pagOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                })
                // Throws if no activity has started since the last one was destroyed.
                pagOpenAd?.show(currentActivity!!)
            }
        }
    }

    fun fetchAd() {
        // Skips loading while a fresh ad is already held; loads still running are not tracked, so
        // repeated calls can overlap.
        if (isAdAvailable()) {
            return
        }
        PAGAppOpenAd.loadAd(AdsUtils.PANGLE_OPEN, PAGAppOpenRequest(), object : PAGAppOpenAdLoadListener {
            override fun onAdLoaded(appOpenAd: PAGAppOpenAd) {
                pagOpenAd = appOpenAd
                loadTime = Date().time
            }

            // Load failures are dropped; the next foreground start tries again.
            override fun onError(code: Int, message: String) {
            }
        })
    }

    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Ads older than 4 hours count as stale: 4 × 3 600 000 ms = 14 400 000 ms.
        return dateDifference < numMilliSecondsPerHour * 4
    }

    private fun isAdAvailable(): Boolean {
        return pagOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared whenever any activity is destroyed, even if another one is still current.
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
