/*
 * Loads, shows and reloads AppLovin MAX interstitial, rewarded and banner ads from one singleton
 * that holds a single interstitial and a single rewarded instance. The load functions create each
 * instance with a listener, and the show functions swap in a listener tied to the caller's
 * callback before showing. After an ad closes, a fresh load starts with an empty callback so the
 * next show has an ad ready. Banners are placed into a caller-supplied container, and a failed
 * banner load hands off to another network's loader, chosen by MAX's position in the AdsUtils
 * switch order.
 */
package com.zaldenex.utils

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdkUtils
import com.zaldenex.activity.App

/**
 * Both fields live for the whole process, so every activity shares the same instances, and null
 * means there is no instance to show.
 */
object MaxUtils {

    private var maxInterstitialAd: MaxInterstitialAd? = null
    private var maxRewardedAd: MaxRewardedAd? = null
    /**
     * Only null slots get a load, so calling this from several activities does not replace an
     * instance that already exists.
     */
    fun init(activity: Activity) {
        if (maxInterstitialAd == null) {
            App.log("Max: init loading inter")
            loadInterstitial(activity) {}
        }
        if (maxRewardedAd == null) {
            App.log("Max: init loading reward")
            loadRewardedAds(activity) {}
        }
    }

     fun loadRewardedAds(activity: Activity, callback: () -> Unit) {
        // With no rewarded unit id it returns without touching maxRewardedAd and without running
        // the callback.
        if (TextUtils.isEmpty(AdsUtils.MAX_REWARD)) {
            return
        }
         maxRewardedAd =  MaxRewardedAd.getInstance(AdsUtils.MAX_REWARD, activity)
         // The callback runs on a completed video or on a load failure; a successful load alone
         // does not run it.
         maxRewardedAd!!.setListener(object : MaxRewardedAdListener {
             override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {

             }
             override fun onAdLoaded(p0: MaxAd) {
                 App.log("MAX REWARD sukes")
             }

             override fun onAdDisplayed(p0: MaxAd) {

             }

             override fun onAdHidden(p0: MaxAd) {

             }

             @Deprecated("Deprecated in Java")
             override fun onRewardedVideoCompleted(p0: MaxAd) {
                 callback.invoke()
             }

             @Deprecated("Deprecated in Java")
             override fun onRewardedVideoStarted(p0: MaxAd) {

             }

             override fun onAdClicked(p0: MaxAd) {

             }

             override fun onAdLoadFailed(p0: String?, p1: MaxError) {
                 App.log("MAX REWARD FAILED: " + p1)
                 // Clearing the field makes isRewardLoaded return false and sends showReward to
                 // its fallback branch.
                 maxRewardedAd = null
                 callback.invoke()
             }

             override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

             }
         })
        maxRewardedAd!!.loadAd()
    }

    fun showReward(activity: Activity, callback: () -> Unit) {
        App.log("MAX REWARD show process")
        // isReady is true only for a loaded ad, so an instance that is still loading takes the
        // else branch.
        if (maxRewardedAd?.isReady == true) {
            App.log("MAX REWARD show != null")
            // Replacing the listener means this call's callback, not the one passed at load time,
            // is the one fired when the video completes.
            maxRewardedAd!!.setListener(object : MaxRewardedAdListener {
                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {

                }

                override fun onAdLoaded(p0: MaxAd) {
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }

                override fun onAdHidden(p0: MaxAd) {
                    // The reload's own callback is empty, so a later load failure or completed
                    // video cannot fire the caller again.
                    loadRewardedAds(activity) {}
                    App.log("Max reward hidden")
                }

                override fun onRewardedVideoCompleted(p0: MaxAd) {
                    callback.invoke()
                }

                override fun onRewardedVideoStarted(p0: MaxAd) {

                }

                override fun onAdClicked(p0: MaxAd) {

                }

                override fun onAdLoadFailed(p0: String?, p1: MaxError) {
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

                }

            })
            maxRewardedAd!!.showAd()
        } else {
            App.log("MAX REWARD show == null")
            // With no ready ad the caller is released at once, before a fresh load is started with
            // an empty callback, so the caller is not run again.
            callback.invoke()
            loadRewardedAds(activity) {}
        }
    }

    /**
     * This checks only that an instance exists, so an ad that is still loading counts as loaded.
     */
    fun isRewardLoaded(): Boolean {
        return maxRewardedAd != null
    }

    fun isInterLoaded(): Boolean {
        return maxInterstitialAd != null
    }

    fun loadInterstitial(activity: Activity, callback: () -> Unit) {
        // With no interstitial unit id the slot is cleared and the caller is released at once, so
        // anything waiting on the load continues.
        if (TextUtils.isEmpty(AdsUtils.MAX_INTERSTITIAL)) {
            maxInterstitialAd = null
            callback.invoke()
            return
        }
        App.log("Max: loading inter !isEmpty")
        // The old instance is destroyed before the field is overwritten, which releases it before
        // the new one is made.
        maxInterstitialAd?.destroy()
        maxInterstitialAd = MaxInterstitialAd(AdsUtils.MAX_INTERSTITIAL, activity)
        maxInterstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(p0: MaxAd) {
                // An interval of 1 is replaced on the first successful load by a random value from
                // the inclusive range; for example, with a start of 3 and an end of 6, one of 3,
                // 4, 5 or 6 is chosen.
                if (AdsUtils.interstitialInterval == 1) {
                    AdsUtils.interstitialInterval = (AdsUtils.INTER_START..AdsUtils.INTER_END).shuffled().last()
                }
                callback.invoke()
            }

            override fun onAdDisplayed(p0: MaxAd) {

            }

            override fun onAdHidden(p0: MaxAd) {

            }

            override fun onAdClicked(p0: MaxAd) {

            }

            // The null slot makes isInterLoaded false and makes showInterstitial release its
            // caller without showing anything.
            override fun onAdLoadFailed(p0: String?, p1: MaxError) {
                maxInterstitialAd = null
                callback.invoke()
            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

            }
        })
        maxInterstitialAd!!.loadAd()
    }

    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        // Any non-null instance is shown; a failed or missing load releases the caller straight
        // away.
        if (maxInterstitialAd != null) {
            App.log("Max: show")
            maxInterstitialAd!!.setListener(object : MaxAdListener {
                override fun onAdLoaded(p0: MaxAd) {
                }

                override fun onAdDisplayed(p0: MaxAd) {
                }

                // The caller is released first, then a new load with an empty callback refills the
                // slot for the next show.
                override fun onAdHidden(p0: MaxAd) {
                    callback.invoke()
                    loadInterstitial(activity) {}
                    App.log("onAdHidden")
                }

                override fun onAdClicked(p0: MaxAd) {

                }

                // This runs if the instance fails a load while this listener is attached; the
                // caller is released and a reload is started.
                override fun onAdLoadFailed(p0: String?, p1: MaxError) {
                    callback.invoke()
                    loadInterstitial(activity) {}
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    App.log("onAdDisplayFailed")
                    callback.invoke()
                }
            })
            maxInterstitialAd!!.showAd()
        } else {
            callback.invoke()
        }
    }

    fun loadBanner(activity: Activity, view: ViewGroup) {
        val adView = MaxAdView(AdsUtils.MAX_BANNER, activity)
        // The banner is 90dp tall on tablets and 50dp otherwise; at a density of 2, 50dp becomes
        // 100px.
        val heightDp = if (AppLovinSdkUtils.isTablet(activity)) 90 else 50
        val heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp)
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            heightPx
        )
        adView.setBackgroundColor(Color.WHITE)
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(p0: MaxAd) {
                // Clearing the container first means only the newest loaded banner is kept in it.
                view.removeAllViews()
                view.addView(adView, 0)
            }

            override fun onAdLoadFailed(p0: String?, p1: MaxError) {
                App.log(p1.message)
                // Fall through to the next configured ad network
                if (AdsUtils.AdsType.MAX.name == AdsUtils.SWITCH_ADS_1) {
                    AdsUtils.loadBannerSecond(activity, view)
                } else if (AdsUtils.AdsType.MAX.name == AdsUtils.SWITCH_ADS_2) {
                    AdsUtils.loadBannerThird(activity, view)
                } else if (AdsUtils.AdsType.MAX.name == AdsUtils.SWITCH_ADS_3) {
                    AdsUtils.loadBannerForth(activity, view)
                } else if (AdsUtils.AdsType.MAX.name == AdsUtils.SWITCH_ADS_4) {
                    AdsUtils.loadBannerFifth(activity, view)
                }
            }

            override fun onAdDisplayed(p0: MaxAd) {

            }

            override fun onAdHidden(p0: MaxAd) {

            }

            override fun onAdClicked(p0: MaxAd) {

            }

            override fun onAdCollapsed(p0: MaxAd) {

            }

            override fun onAdExpanded(p0: MaxAd) {

            }

            override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

            }
        })
        adView.loadAd()
    }
}
