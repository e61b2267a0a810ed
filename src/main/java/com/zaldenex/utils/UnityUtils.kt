/*
 * Wraps the Unity Ads SDK with the same init, load, show and banner shape as the Pangle helper.
 * init starts the SDK and, once initialization completes, requests an interstitial and (on Android
 * 7.0 and up) a rewarded placement. Unity keeps loaded content by placement id, so this object
 * tracks only two Boolean flags that load listeners set and show methods clear. Each show listener
 * requests the next load when the display ends or fails. Banners are built per call as a
 * BannerView whose listener either places it in the given container or hands the container to
 * another network through AdsUtils.
 */
package com.zaldenex.utils

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import com.zaldenex.activity.App
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

object UnityUtils {

    /**
     * True once a rewarded load has succeeded. Load failures do not reset it; only showReward
     * does.
     */
    var mReward = false
    /**
     * True once an interstitial load has succeeded. It is cleared by showInterstitial and left as
     * is by load failures.
     */
    var mInter = false

    fun init(activity: Activity) {
        App.log("unity init")
        // The false argument is the SDK's test-mode flag, so live ads are requested.
        UnityAds.initialize(activity, AdsUtils.UNITY_GAME_ID, false,
                object : IUnityAdsInitializationListener {
                    // Initialization failure is ignored: no loads start and both flags stay false.
                    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                    }

                    override fun onInitializationComplete() {
                        loadInter()
                        // Below API 24 no rewarded load starts here. Since the fallback in
                        // showReward does not request one either, such devices grant the reward at
                        // once on every call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 24 - 7.0
                            loadReward()
                        }
                    }
                })
    }

    internal fun loadReward() {
        UnityAds.load(
            AdsUtils.UNITY_REWARD,
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String?) {
                    App.log("unity reward loaded")
                    mReward = true
                }

                override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAds.UnityAdsLoadError?,
                    message: String?
                ) {
                    // A failed load leaves mReward unchanged and schedules no retry.
                    App.log("UNITY REWARD: FAILED - ${message!!}")
                }

            })
    }

    /**
     * mReward is set true on load and false when the ad is shown, until the reload succeeds.
     */
    fun isRewardLoaded(): Boolean {
        return mReward
    }

    /**
     * The callback runs on a COMPLETED show, on a show failure, or at once when no load has
     * succeeded since the last show. A skipped ad only shows a toast.
     */
    fun showReward(activity: Activity, callback: () -> Unit) {
        if (mReward) {
            // Cleared before show, so a second call during this display takes the fallback path
            // instead of showing the same placement again.
            mReward = false
            UnityAds.show(activity, AdsUtils.UNITY_REWARD, UnityAdsShowOptions(),
                object : IUnityAdsShowListener {
                    override fun onUnityAdsShowFailure(
                        placementId: String?,
                        error: UnityAds.UnityAdsShowError?,
                        message: String?
                    ) {
                        App.log(message!!)
                        // A failed display still grants the reward and requests a fresh load.
                        callback.invoke()
                        loadReward()
                    }

                    override fun onUnityAdsShowStart(placementId: String?) {
                    }

                    override fun onUnityAdsShowClick(placementId: String?) {
                    }

                    override fun onUnityAdsShowComplete(
                        placementId: String?,
                        state: UnityAds.UnityAdsShowCompletionState
                    ) {
                        // Any state other than COMPLETED counts as skipped. Either way, the next
                        // load is requested below.
                        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                            callback.invoke()
                        } else {
                            App.toast("Failed due to ad skipped")
                        }
                        loadReward()
                    }

                })
        } else {
            App.log("UNITY showREWARD: mReward == false")
            // Unlike the shown-ad path, no load is requested here. mReward becomes true again only
            // if a load that is already running succeeds.
            callback.invoke()
        }
    }

    internal fun loadInter() {
        UnityAds.load(
            AdsUtils.UNITY_INTER,
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String?) {
                    App.log("Unity inter loaded")
                    mInter = true
                    // interstitialInterval is picked again only while it equals 1, as a random value
                    // from INTER_START to INTER_END inclusive.
                    if (AdsUtils.interstitialInterval == 1) {
                        AdsUtils.interstitialInterval =
                            (AdsUtils.INTER_START..AdsUtils.INTER_END).shuffled().last()
                    }
                }

                override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAds.UnityAdsLoadError?,
                    message: String?
                ) {
                    // A failed load leaves mInter unchanged and schedules no retry.
                    App.log("UNITY INTER LOAD: FAILED - ${message!!}")
                }

            })
    }

    fun isInterLoaded(): Boolean {
        return mInter
    }

    /**
     * mInter is not checked here. Unity is asked to show the placement whatever state it is in, and
     * mInter is false until the next load succeeds. On show failure the callback still runs and a
     * reload is started.
     */
    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        mInter = false
        UnityAds.show(activity, AdsUtils.UNITY_INTER, UnityAdsShowOptions(),
            object : IUnityAdsShowListener {
                override fun onUnityAdsShowFailure(
                    placementId: String?,
                    error: UnityAds.UnityAdsShowError?,
                    message: String?
                ) {
                    App.log("UNITY INTER SHOW: failure - ${message!!}")
                    callback.invoke()
                    loadInter()
                }

                override fun onUnityAdsShowStart(placementId: String?) {
                    App.log("UNITY INTER SHOW: Started - ${placementId!!}")
                }

                override fun onUnityAdsShowClick(placementId: String?) {
                }

                override fun onUnityAdsShowComplete(
                    placementId: String?,
                    state: UnityAds.UnityAdsShowCompletionState?
                ) {
                    // Runs for every completion state, skipped or not, and then requests the next
                    // interstitial.
                    callback.invoke()
                    loadInter()
                }

            })
    }

    fun loadBanner(activity: Activity, view: ViewGroup) {
        App.log("UNITY BANNER: load")
        val bannerview =
            BannerView(activity, AdsUtils.UNITY_BANNER, UnityBannerSize.getDynamicSize(activity))

        // The listener is assigned before load() so that the loaded and failed callbacks reach it.
        bannerview.listener = object : BannerView.IListener {
            override fun onBannerLoaded(banner: BannerView?) {
                App.log("UNITY BANNER: Loaded")
                // Clearing first leaves only this banner in the container.
                view.removeAllViews()
                view.addView(bannerview)
            }

            override fun onBannerFailedToLoad(banner: BannerView?, errorInfo: BannerErrorInfo?) {
                App.log("UNITY BANNER: LOAD FAILED - ${errorInfo!!}")
                // Same slot lookup as the Pangle banner: the slot whose value equals UNITY picks
                // the next network's loader. No match leaves the container unchanged.
                when (AdsUtils.AdsType.UNITY.name) {
                    AdsUtils.SWITCH_ADS_1 -> AdsUtils.loadBannerSecond(activity, view)
                    AdsUtils.SWITCH_ADS_2 -> AdsUtils.loadBannerThird(activity, view)
                    AdsUtils.SWITCH_ADS_3 -> AdsUtils.loadBannerForth(activity, view)
                    AdsUtils.SWITCH_ADS_4 -> AdsUtils.loadBannerFifth(activity, view)
                }
            }

            override fun onBannerClick(banner: BannerView?) {
            }

            override fun onBannerLeftApplication(banner: BannerView?) {
            }

        }
        bannerview.load()
    }

}
