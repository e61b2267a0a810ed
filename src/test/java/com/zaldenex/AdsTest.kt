/*
 * Tests the ad waterfall through MainActivity: each test fills the five slots and the networks'
 * unit ids, then calls AdsUtils.init, then drives a show or load and checks what AdStandIn.SHOWN
 * recorded or what view landed in a container. The main looper is idled after init and after each
 * show, so the networks' load and show callbacks posted there have run before anything is
 * asserted. Ids must be set before waterfall runs, because init is the step that loads with them.
 * The process lifecycle is driven by hand only where the app-open ad depends on it.
 */
package com.zaldenex

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.unity3d.services.banners.BannerView
import com.zaldenex.activity.MainActivity
import com.zaldenex.utils.AdsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.AdStandIn

class AdsTest : AppCase() {

    /**
     * Runs every task queued on the main looper, which is where the ad loads and shows deliver
     * their callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The slots in waterfall order, with every network's ads loaded where its ids are set. */
    private fun waterfall(activity: Activity, vararg names: String) {
        // Slot order decides the waterfall, so it has to be set before init reads it.
        slots(*names)
        AdsUtils.init(activity)
        idle()
    }

    @Test
    fun interstitialFallsThroughEverySlotToMax() {
        serve()
        // setup() takes MainActivity through create, start and resume, so it is a live host for
        // ads.
        val activity = main().get()
        AdsUtils.ADMOB_INTERSTITIAL = ""
        AdsUtils.FAN_INTERSTITIAL = ""
        // The Pangle and Unity app ids are set while their interstitial ids stay empty, so the
        // fall-through also passes networks that are set up but have no unit.
        AdsUtils.PANGLE_APP_ID = "pangle-app"
        AdsUtils.PANGLE_INTER = ""
        AdsUtils.UNITY_GAME_ID = "unity-game"
        AdsUtils.UNITY_INTER = ""
        AdsUtils.MAX_INTERSTITIAL = "max-interstitial"
        waterfall(activity, "ADMOB", "FAN", "PANGLE", "UNITY", "MAX")
        var done = false
        AdsUtils.showInterstitial(activity) { done = true }
        idle()
        assertEquals(listOf("MAX max-interstitial"), AdStandIn.SHOWN)
        // The callback must still run once the last slot has shown its ad.
        assertTrue(done)
    }

    @Test
    fun bannerFailureFallsToTheNextSlot() {
        serve()
        val activity = main().get()
        AdsUtils.ADMOB_BANNER = ""
        AdsUtils.FAN_BANNER = ""
        AdsUtils.PANGLE_BANNER = ""
        AdsUtils.UNITY_BANNER = "unity-banner"
        waterfall(activity, "ADMOB", "FAN", "PANGLE", "UNITY", "MAX")
        val container = FrameLayout(activity)
        AdsUtils.loadBanner(activity, container)
        idle()
        // Admob, Fan and Pangle have empty banner ids, so the first banner in the container is
        // expected to come from Unity, the fourth slot.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is BannerView)
    }

    @Test
    fun appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        serve()
        // The process lifecycle that a device reports as the app comes and goes.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The process has to be started before MainActivity, so that the later ON_STOP and
        // ON_START read as leaving the foreground and coming back to it.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val main = main()
        AdsUtils.ADMOB_OPEN = "admob-open"
        waterfall(main.get(), "ADMOB", "", "", "", "")

        main.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        main.start().resume()
        // Resuming the activity alone shows nothing; the ad waits for the process-level ON_START.
        assertEquals(emptyList<String>(), AdStandIn.SHOWN)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle()
        assertEquals(listOf("ADMOB admob-open"), AdStandIn.SHOWN)
    }

    @Test
    fun countedInterstitialShowsOnceEveryIntervalOfTaps() {
        serve()
        val activity = main().get()
        AdsUtils.ADMOB_INTERSTITIAL = "admob-interstitial"
        // Start and end are both 3, so the interval between shows is fixed at 3 taps.
        AdsUtils.INTER_START = 3
        AdsUtils.INTER_END = 3
        waterfall(activity, "ADMOB", "", "", "", "")
        var taps = 0
        val shown = (1..6).map {
            AdsUtils.showInterstitialWithCount(activity) { taps++ }
            idle()
            AdStandIn.SHOWN.size
        }
        // clickCount starts at 1 for every test, so the ad shows on tap 2 and then 3 taps later,
        // on tap 5.
        assertEquals(listOf(0, 1, 1, 1, 2, 2), shown)
        // The tap callback runs on all six taps, whether or not an ad was shown on that tap.
        assertEquals(6, taps)
    }

    /** Two taps before the main looper runs: how often the second called back, and what was shown. */
    private fun twoQuickTaps(network: String, show: (Activity, () -> Unit) -> Unit): Pair<Int, List<String>> {
        val activity = main().get()
        waterfall(activity, network, "", "", "", "")
        // Drops anything shown during init, so only the two taps' shows are counted.
        AdStandIn.SHOWN.clear()
        var second = 0
        show(activity) {}
        // This second call comes before idle, so the first tap's show has not finished when it is
        // made.
        show(activity) { second++ }
        idle()
        return second to AdStandIn.SHOWN.toList()
    }

    @Test
    fun aSecondQuickTapCallsBackOnceAndShowsNoUsedAd() {
        serve()
        AdsUtils.PANGLE_APP_ID = "pangle-app"
        AdsUtils.PANGLE_INTER = ""
        AdsUtils.PANGLE_REWARD = "pangle-reward"
        // The first tap uses the loaded reward; the second must call back once and not show that
        // used ad again.
        assertEquals(1 to listOf("PANGLE pangle-reward"), twoQuickTaps("PANGLE", AdsUtils::showReward))

        AdsUtils.ADMOB_INTERSTITIAL = "admob-interstitial"
        AdsUtils.FAN_INTERSTITIAL = "fan-interstitial"
        AdsUtils.PANGLE_INTER = "pangle-interstitial"
        AdsUtils.UNITY_GAME_ID = "unity-game"
        AdsUtils.UNITY_INTER = "unity-interstitial"
        for ((network, unit) in listOf("ADMOB" to "admob-interstitial", "FAN" to "fan-interstitial",
                "PANGLE" to "pangle-interstitial", "UNITY" to "unity-interstitial")) {
            // The network name is the failure message, so a failing assertion names the network it
            // came from.
            assertEquals(network, 1 to listOf("$network $unit"), twoQuickTaps(network, AdsUtils::showInterstitial))
        }
    }
}
