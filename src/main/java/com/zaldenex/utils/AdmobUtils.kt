/*
 * Loads and shows AdMob interstitial, rewarded and banner ads from one shared object. init starts
 * the SDK and preloads an interstitial, and also a rewarded ad on Android N and later. Each load
 * callback stores the ad in a field that the show methods read and that isInterLoaded and
 * isRewardLoaded report on. After an ad is dismissed or fails to show, a new load is started so
 * the field is filled again. A failed interstitial show passes control to another network's
 * interstitial, and a failed banner load hands its container to a later network through AdsUtils.
 */
package com.zaldenex.utils

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.zaldenex.activity.App
import com.zaldenex.utils.AdsUtils.ADMOB_BANNER
import com.zaldenex.utils.AdsUtils.ADMOB_INTERSTITIAL
import com.zaldenex.utils.AdsUtils.ADMOB_REWARD
import com.zaldenex.utils.AdsUtils.AdsType
import com.zaldenex.utils.AdsUtils.INTER_END
import com.zaldenex.utils.AdsUtils.INTER_START
import com.zaldenex.utils.AdsUtils.SWITCH_ADS_1
import com.zaldenex.utils.AdsUtils.SWITCH_ADS_2
import com.zaldenex.utils.AdsUtils.SWITCH_ADS_3
import com.zaldenex.utils.AdsUtils.SWITCH_ADS_4
import com.zaldenex.utils.AdsUtils.interstitialInterval
import com.zaldenex.utils.AdsUtils.isFANBackup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AdmobUtils {

    /**
     * One request built when the object is created and reused for every rewarded load.
     */
    private val request = AdRequest.Builder().build()
    /**
     * Holds the last loaded interstitial; null means none is ready, so showInterstitial loads
     * instead of showing.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set by the rewarded load callback and cleared when a load fails; showReward reads it.
     */
    var mRewardedAd: RewardedAd? = null

    fun init(activity: Activity){
        MobileAds.initialize(activity)

        // Skips the preload when an interstitial is already held, so calling init again does not
        // replace a ready ad.
        if(mInterstitialAd==null)
            loadInterstitialAdmob(activity){}

        // The rewarded preload runs only on API 24 and later; on older devices the first load
        // happens when showReward is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loadRewardAdmob(activity)
        }
    }


    private fun loadRewardAdmob(activity: Activity){
        App.log("cek req: load reward")
        // The result arrives asynchronously, and isRewardLoaded returns false until onAdLoaded
        // runs.
        RewardedAd.load(activity, ADMOB_REWARD, request, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mRewardedAd = null
                App.log("ADMOB REWARD: FAILED - ${adError.message}")
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                mRewardedAd = rewardedAd
            }
        })
    }


    /**
     * Shows the held rewarded ad and starts a reload once it closes or fails to show; if no ad is
     * held, it only starts a load and callback is not run.
     */
    fun showReward(activity: Activity, callback: () -> Unit){
        // Set once the user earns the reward; the callback only runs on dismissal when it is true
        var rewardSuccess = false

        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    App.log("ADMOB REWARD SHOW: Dismissed")
                    if (rewardSuccess) {
                        App.log("ADMOB REWARD SHOW: SUCCESS - callback invoked")
                        callback.invoke()
                    }
                    loadRewardAdmob(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    App.log("ADMOB REWARD SHOW: FAILED - ${adError.message}")
                    // A failed show still runs callback, so the caller carries on as if the reward
                    // had been earned.
                    callback.invoke()
                    loadRewardAdmob(activity)
                }

                override fun onAdShowedFullScreenContent() {
                }
            }

            // The reward listener sets the flag before dismissal is reported, which lets
            // onAdDismissedFullScreenContent run callback.
            mRewardedAd?.show(activity,  {
                rewardSuccess = true
            })
        } else {
            loadRewardAdmob(activity)
        }
    }



    fun isRewardLoaded(): Boolean {
        return mRewardedAd != null
    }


    /**
     * Runs callback once per call: after the load succeeds, after it fails, or right away when the
     * unit ID is empty.
     */
    fun loadInterstitialAdmob(activity: Activity, callback: () -> Unit) {
        App.log("cek req: load inter")
        if(!TextUtils.isEmpty(ADMOB_INTERSTITIAL)) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(activity,
                ADMOB_INTERSTITIAL,
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        App.log("INTER" + adError.message)
                        callback()
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // Picks a random value from INTER_START..INTER_END inclusive for
                        // AdsUtils.interstitialInterval; for example, 3..5 gives 3, 4 or 5. An
                        // empty range makes last() throw NoSuchElementException.
                        interstitialInterval = (INTER_START..INTER_END).shuffled().last()
                        App.log("INTER loaded")
                        mInterstitialAd = interstitialAd
                        callback()
                    }
                })
        }
        else{
            mInterstitialAd = null
            App.log("ID INTER admob kusong")
            callback()
        }
    }


    /**
     * If an interstitial is held, it is shown, and callback runs on dismissal or through the
     * backup network. Otherwise one is loaded and callback runs when that load ends, without the
     * ad being shown.
     */
    fun showInterstitial(activity: Activity, callback: () -> Unit){
        if(mInterstitialAd!=null) {
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    // The backup network receives callback and runs it once, when its ad closes
                    // or at once when it has none.
                    if(isFANBackup())
                        FanUtils.showInterstitial(activity, callback)
                    else
                        MaxUtils.showInterstitial(activity, callback)
                }

                // Dismissal starts a fresh load with an empty callback and then runs the caller's
                // callback.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    loadInterstitialAdmob(activity){}
                    callback()
                }
            }
            // show returns at once; callback runs only from the content callbacks set above.
            mInterstitialAd!!.show(activity)
            loadInterstitialAdmob(activity){}
        }
        else
            loadInterstitialAdmob(activity, callback)

    }

    fun isInterLoaded(): Boolean {
        return mInterstitialAd != null
    }


    /**
     * Creates a new AdView on each call and adds it to view at index 0 only after it loads, so the
     * container stays empty on failure.
     */
    fun loadBanner(activity: Activity, view: ViewGroup) {
        App.log("cek req: load banner")
        val adView = AdView(activity)
        adView.adUnitId = ADMOB_BANNER
        adView.adSize = adSize(activity, view)
        val request = AdRequest.Builder().build()
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                view.addView(adView, 0)

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                App.log(adError.message)
                // Fall through to the next network in the configured order
                when (AdsType.ADMOB.name) {
                    // The branch depends on which SWITCH_ADS constant equals the name ADMOB, which
                    // gives AdMob's place in the order. If none match, nothing more is loaded.
                    SWITCH_ADS_1 -> AdsUtils.loadBannerSecond(activity, view)
                    SWITCH_ADS_2 -> AdsUtils.loadBannerThird(activity, view)
                    SWITCH_ADS_3 -> AdsUtils.loadBannerForth(activity, view)
                    SWITCH_ADS_4 -> AdsUtils.loadBannerFifth(activity, view)
                }
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }

            override fun onAdOpened() {
            }
        }
        adView.loadAd(request)
    }

    /**
     * Works out an anchored adaptive banner size for the current orientation from the container
     * width in dp.
     */
    private fun adSize(activity: Activity, view: ViewGroup): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        // Use the screen width when the container has not been laid out yet
        val adWidthPixels = if (view.width == 0) widthPixels else view.width.toFloat()
        // Converts pixels to dp and truncates; for example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }


}
