/*
 * Wraps the Pangle ad SDK. init configures the SDK and, once it reports success, preloads an
 * interstitial and (on Android 7.0 and up) a rewarded ad. The loaded ad objects are cached in the
 * two shared fields, which the is-loaded checks read and the show methods consume. Each show
 * clears its field and the dismissal listener starts the next load, so at most one ad of each kind
 * is cached at a time. Banner loading is separate: a loaded banner replaces the container's
 * content, and a failure hands the same container to another network through AdsUtils.
 */
package com.zaldenex.utils

import android.app.Activity
import android.view.ViewGroup
import com.zaldenex.R
import com.zaldenex.activity.App
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import android.os.Build

object PangleUtils {

    /**
     * Holds the rewarded ad ready to show, or null when none has loaded, the last load failed, or
     * the cached one was just shown.
     */
    var mReward: PAGRewardedAd? = null
    /**
     * Same contract as mReward, for the interstitial.
     */
    var mInter: PAGInterstitialAd? = null

    fun init(activity: Activity) {
        val config = PAGConfig.Builder()
            .appId(AdsUtils.PANGLE_APP_ID)
            .appIcon(R.mipmap.ic_launcher)
            .build()

        // Loads start only from the success callback. On failure nothing is loaded here, so both
        // fields stay null until a show method's fallback path requests a load.
        PAGSdk.init(activity, config, object : PAGSdk.PAGInitCallback {
            override fun success() {
                loadInter()
                // Below API 24 no rewarded ad is preloaded, so the first showReward call on such
                // devices takes the null path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 24 - 7.0
                    loadReward()
                }
            }

            override fun fail(code: Int, msg: String) {
                App.log("pangle init fail: $msg")
            }
        })
    }

    internal fun loadReward() {
        PAGRewardedAd.loadAd(
            AdsUtils.PANGLE_REWARD,
            PAGRewardedRequest(),
            object : PAGRewardedAdLoadListener {
                override fun onError(code: Int, message: String) {
                    App.log("Pangle reward failed: $message")
                    // Clearing here means isRewardLoaded reports false after any failed load.
                    mReward = null
                }

                override fun onAdLoaded(pagRewardedAd: PAGRewardedAd) {
                    App.log("Pangle reward loaded")
                    mReward = pagRewardedAd
                }
            })
    }

    fun isRewardLoaded(): Boolean {
        return mReward != null
    }

    fun showReward(activity: Activity, callback: () -> Unit) {
        if (mReward != null) {
            // Captured by the listener: it is set when the SDK reports an earned reward and read
            // on dismissal, so a closed ad without that event counts as skipped.
            var rewarded = false
            mReward?.apply {
                // The listener is attached before show(activity) is called, so it is in place for
                // every event of this display.
                setAdInteractionListener(object : PAGRewardedAdInteractionListener {
                    override fun onAdShowed() {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdDismissed() {
                        if (rewarded) {
                            callback.invoke()
                        } else {
                            App.toast("Failed due to ad skipped")
                        }
                        // mReward was cleared when the ad was shown, so until this reload
                        // fills it the shown ad is never offered again.
                        loadReward()
                    }

                    // A failed reward leaves rewarded false, so dismissal shows the skipped toast
                    // instead of running the callback.
                    override fun onUserEarnedRewardFail(code: Int, message: String?) {
                    }

                    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
                        rewarded = true
                    }
                })
                show(activity)
                // Cleared after show is requested, so isRewardLoaded is false from this point on.
                mReward = null
            }
        } else {
            App.log("PANGLE showREWARD: mReward == null")
            // With no ad ready, the reward is granted at once and a load is requested for next
            // time. This path also runs on devices below API 24, so they do start loading rewarded
            // ads from here.
            callback.invoke()
            loadReward()
        }
    }

    internal fun loadInter() {
        PAGInterstitialAd.loadAd(
            AdsUtils.PANGLE_INTER,
            PAGInterstitialRequest(),
            object : PAGInterstitialAdLoadListener {
                override fun onError(code: Int, message: String) {
                    App.log("Pangle inter failed: $message")
                    mInter = null
                }

                override fun onAdLoaded(pagInterstitialAd: PAGInterstitialAd) {
                    App.log("Pangle inter loaded")
                    mInter = pagInterstitialAd
                    // interstitialInterval is picked again only while it equals 1. The new value is
                    // a random pick from INTER_START to INTER_END inclusive; for example, 3..5
                    // yields 3, 4 or 5.
                    if (AdsUtils.interstitialInterval == 1) {
                        // shuffled().last() returns one random element of the range. It needs
                        // INTER_START no greater than INTER_END, since last() throws on an empty
                        // list.
                        AdsUtils.interstitialInterval =
                            (AdsUtils.INTER_START..AdsUtils.INTER_END).shuffled().last()
                    }
                }
            })
    }

    fun isInterLoaded(): Boolean {
        return mInter != null
    }

    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        if (mInter != null) {
            mInter?.apply {
                setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
                    override fun onAdShowed() {
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdDismissed() {
                        // The callback runs on every dismissal, because interstitials have no
                        // reward condition.
                        callback.invoke()
                        loadInter()
                    }
                })
                show(activity)
                // An ad shows once; isInterLoaded stays false until the reload fills mInter.
                mInter = null
            }
        } else {
            // With no ad ready, the callback is not invoked on this path; only a new load is
            // requested.
            loadInter()
        }
    }

    fun loadBanner(activity: Activity, view: ViewGroup) {
        App.log("PANGLE BANNER: load")
        val request = PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50)
        PAGBannerAd.loadAd(
            AdsUtils.PANGLE_BANNER,
            request,
            object : PAGBannerAdLoadListener {
                override fun onAdLoaded(ad: PAGBannerAd) {
                    App.log("PANGLE BANNER: Loaded")
                    // Old content is removed first, so the container holds only this banner.
                    view.removeAllViews()
                    view.addView(ad.bannerView)
                }

                override fun onError(code: Int, message: String) {
                    App.log("PANGLE BANNER: LOAD FAILED - $message")
                    // Matches this network's enum name against the four configured slot names. The
                    // slot that holds PANGLE decides which next loader gets the container. If no
                    // slot matches, the failure ends here and nothing is shown.
                    when (AdsUtils.AdsType.PANGLE.name) {
                        AdsUtils.SWITCH_ADS_1 -> AdsUtils.loadBannerSecond(activity, view)
                        AdsUtils.SWITCH_ADS_2 -> AdsUtils.loadBannerThird(activity, view)
                        AdsUtils.SWITCH_ADS_3 -> AdsUtils.loadBannerForth(activity, view)
                        AdsUtils.SWITCH_ADS_4 -> AdsUtils.loadBannerFifth(activity, view)
                    }
                }
            })
    }

}
