/*
 * Routes ad requests to one of five ad network helpers according to five priority slots,
 * SWITCH_ADS_1 to SWITCH_ADS_5, each holding an AdsType name as a plain string. init starts each
 * slot's network. The show methods walk the slots in order through a chain of private functions:
 * they use the first network whose ad reports loaded and otherwise pass the caller's callback down
 * to the next slot. Rewarded ads try slots 1 to 4 and then fall back to the interstitial chain,
 * which tries slots 1 to 5 and finally runs the callback itself. All configuration and the native
 * ad list are mutable shared state on this singleton, so the slots must hold their values before
 * init runs, or no network is started.
 */
package com.zaldenex.utils

import android.app.Activity
import android.view.ViewGroup
import com.zaldenex.activity.App
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

object AdsUtils {

    /**
     * Assigned only by loadNative, so reading it before the first loadNative call throws
     * UninitializedPropertyAccessException. Each call replaces it, and the native ad lambda reads
     * this field rather than a local, so it sees whichever loader was built last.
     */
    lateinit var adLoader: AdLoader
    /**
     * Priority slots are compared to AdsType names exactly and case-sensitively, for example
     * "ADMOB"; "admob" matches nothing. An empty or unknown value matches no branch, so that slot
     * is skipped in the fallback chains and does nothing in init or the banner loaders.
     */
    var SWITCH_ADS_1 = ""
    var SWITCH_ADS_2 = ""
    var SWITCH_ADS_3 = ""
    var SWITCH_ADS_4 = ""
    var SWITCH_ADS_5 = ""
    var SLIDE_ADS_ACTIVE = ""
    var ADMOB_OPEN = ""
    var ADMOB_BANNER = ""
    var ADMOB_NATIVE = ""
    var ADMOB_INTERSTITIAL = ""
    var ADMOB_REWARD = ""
    var NATIVE_ITEM_FIRST = 0
    var NATIVE_ITEM_RANGE = 0
    var NATIVE_ITEM_CATEGORIES = 0
    var NATIVE_ITEM_ON_SLIDE = 0
    var NATIVE_ITEM_RANGE_END = 0
    var NATIVE_ITEM_CATEGORIES_END = 0
    var NATIVE_ITEM_ON_SLIDE_END = 0
    var FAN_BANNER = ""
    var FAN_INTERSTITIAL = ""
    var FAN_REWARD = ""
    var INTER_START = 2
    var INTER_END = 5
    var MAX_BANNER = ""
    var MAX_INTERSTITIAL = ""
    var MAX_REWARD = ""
    var LOPIN_BANNER = ""
    var PANGLE_APP_ID =""
    var PANGLE_BANNER = ""
    var PANGLE_INTER = ""
    var PANGLE_OPEN = ""
    var PANGLE_REWARD = ""
    var UNITY_GAME_ID = ""
    var UNITY_BANNER = ""
    var UNITY_INTER = ""
    var UNITY_REWARD = ""
    private var clickCount = 1
    /**
     * Divisor used by showInterstitialWithCount; with the value 1, clickCount % 1 is always 0, so
     * every call tries an ad.
     */
    var interstitialInterval = 1


    /**
     * Only .name of each constant is ever compared, so these names are the exact strings the slot
     * fields must hold, and renaming a constant changes which config values match.
     */
    enum class AdsType {
        ADMOB,
        FAN,
        PANGLE,
        UNITY,
        MAX

    }

    /**
     * Calls initAds once per slot in order 1 to 5, so a network named in two slots has its init
     * called twice. An app open ad helper is constructed only when slot 1 is ADMOB or PANGLE. It
     * receives App.instance rather than the activity, and any other slot 1 value starts no open
     * ad.
     */
    fun init(activity: Activity) {
        initAds(activity, SWITCH_ADS_1)
        initAds(activity, SWITCH_ADS_2)
        initAds(activity, SWITCH_ADS_3)
        initAds(activity, SWITCH_ADS_4)
        initAds(activity, SWITCH_ADS_5)
        when (SWITCH_ADS_1) {
            AdsType.ADMOB.name -> {
                AdmobOpenAds(App.instance)
            }

            AdsType.PANGLE.name -> {
                PangleOpenAds(App.instance)
            }
        }
    }

    /**
     * Maps one slot value to its network's init; unmatched values, including the empty default, do
     * nothing.
     */
    private fun initAds(activity: Activity, ads: String) {
        when (ads) {
            AdsType.ADMOB.name -> {
                AdmobUtils.init(activity)
            }

            AdsType.FAN.name -> {
                FanUtils.init(activity)
            }

            AdsType.PANGLE.name -> {
                PangleUtils.init(activity)
            }

            AdsType.UNITY.name -> {
                UnityUtils.init(activity)
            }

            AdsType.MAX.name -> {
                MaxUtils.init(activity)
            }
        }
    }

    /**
     * True when any of four networks has a reward loaded, whatever the slots say; FanUtils is not
     * consulted. A network that is loaded but absent from slots 1 to 4 still makes this true,
     * although showReward never uses it for a reward.
     */
    fun isReward(): Boolean {
        return AdmobUtils.isRewardLoaded() || PangleUtils.isRewardLoaded()
                || UnityUtils.isRewardLoaded() || MaxUtils.isRewardLoaded()
    }

    /**
     * Example: slot 1 "ADMOB", slot 2 "UNITY", the rest empty. If AdMob has no reward loaded but
     * Unity does, UnityUtils.showReward runs. If neither is loaded, slots 3 and 4 fall to else and
     * the chain moves to showInterstitial, which checks the AdMob and then the Unity interstitial
     * and finally calls callback directly. A slot set to FAN is treated like an unknown value in
     * this chain.
     */
    fun showReward(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_1) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isRewardLoaded()) {
                    AdmobUtils.showReward(activity, callback)
                } else showRewardSecond(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else showRewardSecond(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isRewardLoaded()) {
                    UnityUtils.showReward(activity, callback)
                } else {
                    showRewardSecond(activity, callback)
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isRewardLoaded()) {
                    MaxUtils.showReward(activity, callback)
                } else showRewardSecond(activity, callback)
            }

            else -> {
                showRewardSecond(activity, callback)
            }
        }
    }

    /**
     * Slot 2 stage of the reward chain, reached only from showReward; a miss or an unmatched value
     * passes the same callback on to slot 3.
     */
    private fun showRewardSecond(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_2) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isRewardLoaded()) {
                    AdmobUtils.showReward(activity, callback)
                } else showRewardThird(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else showRewardThird(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isRewardLoaded()) {
                    UnityUtils.showReward(activity, callback)
                } else {
                    showRewardThird(activity, callback)
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isRewardLoaded()) {
                    MaxUtils.showReward(activity, callback)
                } else showRewardThird(activity, callback)
            }

            else -> {
                showRewardThird(activity, callback)
            }
        }
    }

    /**
     * Slot 3 stage; same pattern, passing to slot 4 on a miss.
     */
    private fun showRewardThird(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_3) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isRewardLoaded()) {
                    AdmobUtils.showReward(activity, callback)
                } else showRewardForth(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else showRewardForth(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isRewardLoaded()) {
                    UnityUtils.showReward(activity, callback)
                } else {
                    showRewardForth(activity, callback)
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isRewardLoaded()) {
                    MaxUtils.showReward(activity, callback)
                } else showRewardForth(activity, callback)
            }

            else -> {
                showRewardForth(activity, callback)
            }
        }
    }

    /**
     * Last reward stage. A miss here does not run callback directly but restarts at
     * showInterstitial from slot 1, so the user may see an interstitial instead of a reward, and
     * the callback is handed to whichever network shows it.
     */
    private fun showRewardForth(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_4) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isRewardLoaded()) {
                    AdmobUtils.showReward(activity, callback)
                } else showInterstitial(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isRewardLoaded()) {
                    PangleUtils.showReward(activity, callback)
                } else showInterstitial(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isRewardLoaded()) {
                    UnityUtils.showReward(activity, callback)
                } else {
                    showInterstitial(activity, callback)
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isRewardLoaded()) {
                    MaxUtils.showReward(activity, callback)
                } else showInterstitial(activity, callback)
            }

            else -> {
                showInterstitial(activity, callback)
            }
        }
    }


    /**
     * Counts calls and shows an interstitial only when the count is a multiple of
     * interstitialInterval; otherwise the callback runs at once. clickCount starts at 1, so with
     * interstitialInterval = 3 the first call raises it to 2 and skips, the second reaches 3 and
     * shows. After that the reset to 0 means every third call shows. interstitialInterval must not
     * be 0, or the modulo throws.
     */
    fun showInterstitialWithCount(activity: Activity, callback: () -> Unit) {
        clickCount++
        if (clickCount % interstitialInterval == 0) {
            // showInterstitial runs before the reset, and the reset happens whether or not an ad
            // was actually shown, because a full miss in the chain still ends by running callback.
            showInterstitial(activity, callback)
            clickCount = 0 // Reset counter setelah iklan ditampilkan
        } else {
            // Lanjut ke aksi lainnya
            callback()
        }
    }

    /**
     * First stage of the interstitial chain, called directly by users of this object and also at
     * the end of the reward chain. Unlike the reward chain, it also handles FAN and continues
     * through slot 5.
     */
    fun showInterstitial(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_1) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInterstitial(activity, callback)
                } else showInterSecond(activity, callback)
            }

            AdsType.FAN.name -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInterstitial(activity, callback)
                } else showInterSecond(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInterstitial(activity, callback)
                } else showInterSecond(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isInterLoaded()) {
                    UnityUtils.showInterstitial(activity, callback)
                } else showInterSecond(activity, callback)
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isInterLoaded()) {
                    MaxUtils.showInterstitial(activity, callback)
                } else showInterSecond(activity, callback)
            }

            else -> {
                showInterSecond(activity, callback)
            }
        }
    }

    /**
     * Slot 2 interstitial stage; an unloaded ad or an unmatched slot value moves on to slot 3 with
     * the same callback.
     */
    private fun showInterSecond(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_2) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInterstitial(activity, callback)
                } else showInterThird(activity, callback)
            }

            AdsType.FAN.name -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInterstitial(activity, callback)
                } else showInterThird(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInterstitial(activity, callback)
                } else showInterThird(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isInterLoaded()) {
                    UnityUtils.showInterstitial(activity, callback)
                } else {
                    showInterThird(activity, callback)
                }
            }

            AdsType.MAX.name -> {
                if (MaxUtils.isInterLoaded()) {
                    MaxUtils.showInterstitial(activity, callback)
                } else showInterThird(activity, callback)
            }

            else -> {
                showInterThird(activity, callback)
            }
        }
    }

    /**
     * Slot 3 stage; same pattern, passing to slot 4.
     */
    private fun showInterThird(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_3) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInterstitial(activity, callback)
                } else showInterForth(activity, callback)
            }

            AdsType.FAN.name -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInterstitial(activity, callback)
                } else showInterForth(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInterstitial(activity, callback)
                } else showInterForth(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isInterLoaded()) {
                    UnityUtils.showInterstitial(activity, callback)
                } else {
                    showInterForth(activity, callback)
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isInterLoaded()) {
                    MaxUtils.showInterstitial(activity, callback)
                } else showInterForth(activity, callback)
            }

            else -> {
                showInterForth(activity, callback)
            }
        }
    }

    /**
     * Slot 4 stage; same pattern, passing to the final slot 5 stage.
     */
    private fun showInterForth(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_4) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInterstitial(activity, callback)
                } else showInterFifth(activity, callback)
            }

            AdsType.FAN.name -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInterstitial(activity, callback)
                } else showInterFifth(activity, callback)
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInterstitial(activity, callback)
                } else showInterFifth(activity, callback)
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isInterLoaded()) {
                    UnityUtils.showInterstitial(activity, callback)
                } else {
                    showInterFifth(activity, callback)
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isInterLoaded()) {
                    MaxUtils.showInterstitial(activity, callback)
                } else showInterFifth(activity, callback)
            }

            else -> {
                showInterFifth(activity, callback)
            }
        }
    }

    /**
     * Final stage. When slot 5's network has nothing loaded or the slot is unset, callback runs
     * here directly, so every path through the chain ends in either a network show call or the
     * callback.
     */
    private fun showInterFifth(activity: Activity, callback: () -> Unit) {
        when (SWITCH_ADS_5) {
            AdsType.ADMOB.name -> {
                if (AdmobUtils.isInterLoaded()) {
                    AdmobUtils.showInterstitial(activity, callback)
                } else callback()
            }

            AdsType.FAN.name -> {
                if (FanUtils.isInterLoaded()) {
                    FanUtils.showInterstitial(activity, callback)
                } else callback()
            }

            AdsType.PANGLE.name -> {
                if (PangleUtils.isInterLoaded()) {
                    PangleUtils.showInterstitial(activity, callback)
                } else callback()
            }

            AdsType.UNITY.name -> {
                if (UnityUtils.isInterLoaded()) {
                    UnityUtils.showInterstitial(activity, callback)
                } else {
                    callback()
                }
            }
            AdsType.MAX.name -> {
                if (MaxUtils.isInterLoaded()) {
                    MaxUtils.showInterstitial(activity, callback)
                } else callback()
            }

            else -> {
                callback()
            }
        }
    }

    /**
     * Loads a banner only from slot 1's network into view, with no fallback; an unmatched slot
     * leaves view untouched. Callers that want backups must call loadBannerSecond and the later
     * variants themselves.
     */
    fun loadBanner(activity: Activity, view: ViewGroup) {
        when (SWITCH_ADS_1) {
            AdsType.ADMOB.name -> {
                AdmobUtils.loadBanner(activity, view)
            }
            AdsType.FAN.name -> {
                FanUtils.loadBanner(activity, view)
            }
            AdsType.PANGLE.name -> {
                PangleUtils.loadBanner(activity, view)
            }
            AdsType.UNITY.name -> {
                UnityUtils.loadBanner(activity, view)
            }
            AdsType.MAX.name -> {
                MaxUtils.loadBanner(activity, view)
            }
        }
    }

    /**
     * Same dispatch as loadBanner but reads slot 2; loadBannerThird, loadBannerForth and
     * loadBannerFifth do the same for slots 3 to 5.
     */
    fun loadBannerSecond(activity: Activity, view: ViewGroup) {
        when (SWITCH_ADS_2) {
            AdsType.ADMOB.name -> {
                AdmobUtils.loadBanner(activity, view)
            }
            AdsType.FAN.name -> {
                FanUtils.loadBanner(activity, view)
            }
            AdsType.PANGLE.name -> {
                PangleUtils.loadBanner(activity, view)
            }
            AdsType.UNITY.name -> {
                UnityUtils.loadBanner(activity, view)
            }
            AdsType.MAX.name -> {
                MaxUtils.loadBanner(activity, view)
            }
        }
    }

    fun loadBannerThird(activity: Activity, view: ViewGroup) {
        when (SWITCH_ADS_3) {
            AdsType.ADMOB.name -> {
                AdmobUtils.loadBanner(activity, view)
            }
            AdsType.FAN.name -> {
                FanUtils.loadBanner(activity, view)
            }
            AdsType.PANGLE.name -> {
                PangleUtils.loadBanner(activity, view)
            }
            AdsType.UNITY.name -> {
                UnityUtils.loadBanner(activity, view)
            }
            AdsType.MAX.name -> {
                MaxUtils.loadBanner(activity, view)
            }
        }
    }

    fun loadBannerForth(activity: Activity, view: ViewGroup) {
        when (SWITCH_ADS_4) {
            AdsType.ADMOB.name -> {
                AdmobUtils.loadBanner(activity, view)
            }
            AdsType.FAN.name -> {
                FanUtils.loadBanner(activity, view)
            }
            AdsType.PANGLE.name -> {
                PangleUtils.loadBanner(activity, view)
            }
            AdsType.UNITY.name -> {
                UnityUtils.loadBanner(activity, view)
            }
            AdsType.MAX.name -> {
                MaxUtils.loadBanner(activity, view)
            }
        }
    }

    /**
     * Reads slot 5. As in the other variants, it does not check whether an earlier slot already
     * filled view.
     */
    fun loadBannerFifth(activity: Activity, view: ViewGroup) {
        when (SWITCH_ADS_5) {
            AdsType.ADMOB.name -> {
                AdmobUtils.loadBanner(activity, view)
            }
            AdsType.FAN.name -> {
                FanUtils.loadBanner(activity, view)
            }
            AdsType.PANGLE.name -> {
                PangleUtils.loadBanner(activity, view)
            }
            AdsType.UNITY.name -> {
                UnityUtils.loadBanner(activity, view)
            }
            AdsType.MAX.name -> {
                MaxUtils.loadBanner(activity, view)
            }
        }
    }

    /**
     * Native ads are requested only when slot 1 is ADMOB; otherwise block runs at once, so callers
     * continue either way. nativeId is the ad unit passed to AdLoader.Builder.
     */
    fun loadNative(activity: Activity, nativeId: String, block: () -> Unit) {
        if (isAdmob()) {
            App.log("cek req: load native")

            // The forNativeAd lambda runs once per returned ad and appends it to listNative. block
            // runs only from a callback in which the loader no longer reports loading, so a batch
            // of several ads does not trigger block for every ad.
            adLoader = AdLoader.Builder(activity, nativeId).forNativeAd {
                listNative.add(it)
                App.log(adLoader.isLoading)
                if (!adLoader.isLoading) {
                    block()
                }
            }.withAdListener(object : AdListener() {
                // A load failure also runs block, so callers continue even with zero ads;
                // listNative is not changed here.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    block()
                }
            }).build()
            // Requests up to 5 native ads in one batch. adLoader is assigned before this call, so
            // the lambda above can read it when ads arrive.
            adLoader.loadAds(AdRequest.Builder().build(), 5)
        } else {
            block()
        }
    }

    /**
     * Grows with every loaded native ad and is never cleared in this object, so repeated
     * loadNative calls add to earlier results.
     */
    val listNative = arrayListOf<NativeAd>()

    /**
     * True once at least one native ad has been added by any earlier loadNative call.
     */
    fun isLoaded(): Boolean {
        return listNative.size != 0
    }


    /**
     * Only slot 1 decides this, so ADMOB in a later slot returns false, which also keeps
     * loadNative from requesting native ads.
     */
    internal fun isAdmob(): Boolean {
        return SWITCH_ADS_1 == AdsType.ADMOB.name
    }

    /**
     * Exact, case-sensitive match on "banner"; an empty or any other value returns false.
     */
    fun isBanner(): Boolean {
        return SLIDE_ADS_ACTIVE == "banner"
    }

    /**
     * Exact, case-sensitive match on "ON"; "on" or an empty value returns false.
     */
    fun isLopinBanner(): Boolean {
        return LOPIN_BANNER == "ON"
    }

    private fun isFAN(): Boolean {
        return SWITCH_ADS_1 == AdsType.FAN.name
    }

    /**
     * Checks slot 2 only, unlike isAdmob, which checks slot 1.
     */
    fun isFANBackup(): Boolean {
        return SWITCH_ADS_2 == AdsType.FAN.name
    }


}
