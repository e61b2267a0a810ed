package com.zaldenex.utils

import android.app.Activity
import android.view.ViewGroup
import com.zaldenex.activity.App
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BuildConfig
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

object FanUtils {

    private var interstitialAd: InterstitialAd? = null
    private var interCallback: (() -> Unit)? = null

    fun init(activity: Activity) {
        AudienceNetworkAds.initialize(activity)
        if (BuildConfig.DEBUG) {
            AdSettings.setTestMode(true)
        }
        loadInterstitial(activity) {}
    }

    fun isInterLoaded() = interstitialAd != null

    /*---------- Interstitial ----------*/
    private fun loadInterstitial(activity: Activity, callback: () -> Unit) {
        // Each load destroys and replaces the previous ad object.
        interstitialAd?.destroy()
        interstitialAd = InterstitialAd(activity, AdsUtils.FAN_INTERSTITIAL)
        val listener = object : InterstitialAdListener {
            override fun onInterstitialDismissed(p0: Ad?) {
                // Runs the callback stored by the showInterstitial call that showed this ad, not the
                // callback passed to this load, then loads a fresh ad for the next show.
                interCallback?.invoke()
                loadInterstitial(activity) { }
            }

            override fun onError(p0: Ad?, p1: AdError?) {
                // Clearing the ad makes showInterstitial fall back to MaxUtils and start a new
                // load.
                interstitialAd = null
            }

            override fun onAdLoaded(p0: Ad?) {
                // Pick a random value between INTER_START and INTER_END
                if (AdsUtils.interstitialInterval == 1) {
                    // Only rerolls while interstitialInterval is 1, picking a value in
                    // INTER_START..INTER_END inclusive.
                    AdsUtils.interstitialInterval = (AdsUtils.INTER_START..AdsUtils.INTER_END).shuffled().last()
                }
            }

            override fun onAdClicked(p0: Ad?) {
            }

            override fun onLoggingImpression(p0: Ad?) {
            }

            override fun onInterstitialDisplayed(p0: Ad?) {
            }
        }
        interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(listener).build())
    }

    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        if (interstitialAd != null) {
            // While an ad exists but is still loading (or was just shown and not yet reloaded), the
            // callback falls through to MaxUtils; the load under way goes on.
            if (interstitialAd?.isAdLoaded != true) {
                MaxUtils.showInterstitial(activity, callback)
                return
            }
            // When the ad is invalidated, and also when isAdInvalidated is null, a stale ad is never
            // shown: the callback falls through to MaxUtils and a fresh ad is loaded.
            if (interstitialAd?.isAdInvalidated != false) {
                MaxUtils.showInterstitial(activity, callback)
                loadInterstitial(activity) { }
                return
            }
            // Stored only for the ad shown here, so its dismissal runs this call's callback.
            interCallback = callback
            interstitialAd?.show()
        } else {
            MaxUtils.showInterstitial(activity, callback)
            loadInterstitial(activity) { }
        }
    }

    /*---------- Interstitial ----------*/


    /*---------- Banner ----------*/
    fun loadBanner(activity: Activity, view: ViewGroup) {
        val adView = AdView(activity, AdsUtils.FAN_BANNER, AdSize.BANNER_HEIGHT_50)
        val listener = object : AdListener {
            override fun onError(p0: Ad?, p1: AdError?) {
                App.log("FAN BANNER: LOAD FAILED - $p1")
                // Matches the constant name "FAN" against the switch settings to pick which
                // network tries the banner next.
                when (AdsUtils.AdsType.FAN.name) {
                    AdsUtils.SWITCH_ADS_1 -> AdsUtils.loadBannerSecond(activity, view)
                    AdsUtils.SWITCH_ADS_2 -> AdsUtils.loadBannerThird(activity, view)
                    AdsUtils.SWITCH_ADS_3 -> AdsUtils.loadBannerForth(activity, view)
                    AdsUtils.SWITCH_ADS_4 -> AdsUtils.loadBannerFifth(activity, view)
                }
            }

            override fun onLoggingImpression(p0: Ad?) {
            }

            override fun onAdLoaded(p0: Ad?) {
                // Clears whatever the container held so only the loaded banner remains at index 0.
                view.removeAllViews()
                view.addView(adView, 0)
            }

            override fun onAdClicked(p0: Ad?) {
            }
        }
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build())
    }
    /*---------- Banner ----------*/

}
