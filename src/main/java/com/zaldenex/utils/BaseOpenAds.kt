package com.zaldenex.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zaldenex.activity.App
import java.util.Date

/**
 * App-open ad shown each time the process returns to the foreground, using the activity last
 * started or resumed. A network's subclass loads and shows its own ad, and reports back through
 * onLoaded, onShowed and onDismissed.
 */
abstract class BaseOpenAds(protected val application: App) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private var currentActivity: Activity? = null
    private var isShowingAd = false
    /**
     * Stays 0 until the first load, so the age reads as huge and no ad counts as fresh before
     * then.
     */
    private var loadTime: Long = 0

    init {
        // Both registrations happen on construction. Activities started earlier become current
        // only when they next start or resume.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Whether the network's ad is held. */
    protected abstract fun hasAd(): Boolean

    /** Starts loading the network's ad. */
    protected abstract fun load()

    /** Shows the held ad on the activity. */
    protected abstract fun show(activity: Activity)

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
            // Throws if no activity has started since the last one was destroyed.
            show(currentActivity!!)
        }
    }

    fun fetchAd() {
        // Skips loading while a fresh ad is already held; loads still running are not tracked, so
        // repeated calls can overlap.
        if (isAdAvailable()) {
            return
        }
        load()
    }

    protected fun onLoaded() {
        // Wall-clock milliseconds, so changing the device clock shifts the ad's age.
        loadTime = Date().time
    }

    protected fun onShowed() {
        // Set only once the network reports the ad on screen, not when show() is called.
        isShowingAd = true
    }

    /** Called once the subclass has dropped the dismissed ad, so that the next one loads. */
    protected fun onDismissed() {
        isShowingAd = false
        fetchAd()
    }

    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        val dateDifference: Long = Date().time - loadTime
        // 60 × 60 × 1000 ms in one hour.
        val numMilliSecondsPerHour: Long = 3600000
        // Ads older than 4 hours count as stale: 4 × 3 600 000 ms = 14 400 000 ms.
        return dateDifference < numMilliSecondsPerHour * 4
    }

    private fun isAdAvailable(): Boolean {
        // A load time alone does not count: an ad must also be held.
        return hasAd() && wasLoadTimeLessThanNHoursAgo()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared whenever any activity is destroyed, even if another one is still current.
        currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Set on both start and resume, so the activity that most recently started or resumed is
        // the one used.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
