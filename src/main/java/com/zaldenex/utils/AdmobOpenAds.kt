/*
 * Loads and shows the app-open ad for the ad unit in AdsUtils.ADMOB_OPEN. It reports load, show
 * and dismissal back to BaseOpenAds, which tracks freshness and showing state.
 */
package com.zaldenex.utils

import android.app.Activity
import com.zaldenex.activity.App
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** AdMob's app-open ad (AdsUtils.ADMOB_OPEN); see BaseOpenAds. */
class AdmobOpenAds(application: App) : BaseOpenAds(application) {
    /**
     * Null means no ad is held, which is what hasAd reports.
     */
    private var appOpenAd: AppOpenAd? = null

    override fun hasAd() = appOpenAd != null

    override fun show(activity: Activity) {
        // The callback is attached before show so that no event of this display is missed. show
        // needs a held ad, because the !! throws otherwise.
        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onShowed()
            }

            override fun onAdDismissedFullScreenContent() {
                // Dropping the ad before onDismissed matters: onDismissed calls fetchAd, which
                // loads only when hasAd is false.
                appOpenAd = null
                onDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                fetchAd()
            }
        }
        appOpenAd!!.show(activity)
    }

    override fun load() {
        AppOpenAd.load(application, AdsUtils.ADMOB_OPEN, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    onLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load is only logged; nothing is retried here.
                    App.log("ADMOB OPEN: FAILED - ${loadAdError.message}")
                }
            })
    }
}
