/*
 * Fetches a settings object over the network at launch, copies its "adsonlineconfig" fields into
 * the shared static fields of AdsUtils, then fetches a second object describing the latest
 * version. Based on that reply, it either goes straight to ad setup or first shows
 * showUpdateDialog, whose callback resumes the same path. Ad setup calls AdsUtils.init, then
 * AdsUtils.loadNative with the native unit just stored. MainActivity opens and the splash finishes
 * only when loadNative calls back. The two requests are nested, so the second starts only after
 * the first has filled AdsUtils.
 */
package com.zaldenex.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zaldenex.R
import com.zaldenex.base.BaseActivity
import com.zaldenex.databinding.ActivitySplashBinding
import com.zaldenex.utils.AdsUtils
import com.zaldenex.utils.NetUtils
import com.google.gson.JsonObject

class ActivitySplash : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The reply must hold an "adsonlineconfig" object. Each key below is read with asString or
        // asInt, so a missing key or a value of another JSON type throws inside this callback and
        // no later field is set.
        NetUtils.getAsObject("https://api.example/?app_id=com.zaldenex.tb_pool_ideas&fungsi=setting") { ads ->
            val adsElement: JsonObject = ads!!.get("adsonlineconfig").asJsonObject
            AdsUtils.SWITCH_ADS_1 = adsElement.get("ADS_PRIORITY_NO_1").asString
            AdsUtils.SWITCH_ADS_2 = adsElement.get("ADS_PRIORITY_NO_2").asString
            AdsUtils.SWITCH_ADS_3 = adsElement.get("ADS_PRIORITY_NO_3").asString
            AdsUtils.SWITCH_ADS_4 = adsElement.get("ADS_PRIORITY_NO_4").asString
            AdsUtils.SWITCH_ADS_5 = adsElement.get("ADS_PRIORITY_NO_5").asString

            AdsUtils.ADMOB_BANNER = adsElement.get("ADS_ADMOB_BANNER").asString
            AdsUtils.ADMOB_INTERSTITIAL = adsElement.get("ADS_ADMOB_INTERSTITIALS").asString
            AdsUtils.ADMOB_OPEN = adsElement.get("ADS_ADMOB_APP_OPEN").asString
            AdsUtils.ADMOB_NATIVE = adsElement.get("ADS_ADMOB_NATIVE").asString
            AdsUtils.ADMOB_REWARD = adsElement.get("ADS_ADMOB_REWARD").asString

            AdsUtils.PANGLE_APP_ID = adsElement.get("ADS_PANGLE_APP_ID").asString
            AdsUtils.PANGLE_BANNER = adsElement.get("ADS_PANGLE_BANNER").asString
            AdsUtils.PANGLE_INTER = adsElement.get("ADS_PANGLE_INTER").asString
            AdsUtils.PANGLE_OPEN = adsElement.get("ADS_PANGLE_OPEN").asString
            AdsUtils.PANGLE_REWARD = adsElement.get("ADS_PANGLE_REWARD").asString

            AdsUtils.UNITY_GAME_ID = adsElement.get("ADS_UNITY_GAME_ID").asString
            AdsUtils.UNITY_BANNER = adsElement.get("ADS_UNITY_BANNER").asString
            AdsUtils.UNITY_INTER = adsElement.get("ADS_UNITY_INTER").asString
            AdsUtils.UNITY_REWARD = adsElement.get("ADS_UNITY_REWARD").asString

            AdsUtils.FAN_BANNER = adsElement.get("ADS_FAN_BANNER").asString
            AdsUtils.FAN_INTERSTITIAL = adsElement.get("ADS_FAN_INTERSTITIALS").asString
            AdsUtils.FAN_REWARD = adsElement.get("ADS_FAN_REWARD").asString

            // Each interval is stored as a separate start and end int, exactly as the server sends
            // them. No ordering between the two is checked here.
            AdsUtils.NATIVE_ITEM_RANGE = adsElement.get("INTERVAL_ITEMS_ON_LIST_BETWEEN_ADSNATIVE_LATEST").asInt
            AdsUtils.NATIVE_ITEM_RANGE_END = adsElement.get("INTERVAL_ITEMS_ON_LIST_BETWEEN_ADSNATIVE_LATEST_END").asInt

            AdsUtils.INTER_START = adsElement.get("INTER_START").asInt
            AdsUtils.INTER_END = adsElement.get("INTER_END").asInt

            AdsUtils.MAX_BANNER = adsElement.get("ADS_MAX_BANNER").asString
            AdsUtils.MAX_INTERSTITIAL = adsElement.get("ADS_MAX_INTERSTITIALS").asString
            AdsUtils.MAX_REWARD = adsElement.get("ADS_MAX_REWARD").asString
            AdsUtils.NATIVE_ITEM_ON_SLIDE = adsElement.get("INTERVAL_ITEMS_ON_LIST_BETWEEN_ADSNATIVE_SLIDE").asInt
            AdsUtils.NATIVE_ITEM_ON_SLIDE_END = adsElement.get("INTERVAL_ITEMS_ON_LIST_BETWEEN_ADSNATIVE_SLIDE_END").asInt
            AdsUtils.NATIVE_ITEM_CATEGORIES = adsElement.get("INTERVAL_ITEMS_ON_LIST_BETWEEN_ADSNATIVE").asInt
            AdsUtils.NATIVE_ITEM_CATEGORIES_END = adsElement.get("INTERVAL_ITEMS_ON_LIST_BETWEEN_ADSNATIVE_END").asInt

            AdsUtils.SLIDE_ADS_ACTIVE = adsElement.get("ADS_ON").asString
            AdsUtils.LOPIN_BANNER = adsElement.get("LOPIN_BANNER").asString

            // The version request is nested here so it runs only after every AdsUtils field above
            // is assigned. loadNative below reads ADMOB_NATIVE from the first reply.
            NetUtils.getAsObject("https://api.example/?app_id=com.zaldenex.tb_pool_ideas&fungsi=notif") { notif ->
                val version_name: String = notif!!.get("versionName").asString
                val check_update: Boolean = notif.get("checkUpdate").asBoolean

                // Offer an update when the server reports a different version than this build's
                if ("1.0" != version_name && check_update) {
                    // For example, a reply of versionName "1.1" with checkUpdate true reaches this
                    // branch. A reply of "1.0", or checkUpdate false, takes the else branch.
                    val appPackageName: String = notif.get("appPackageName").asString
                    val dialogType: Int = notif.get("updateDialogType").asInt
                    // The callback runs only when the dialog has its neutral button (dialogType 1)
                    // and the user presses it. Otherwise the splash stays on the dialog until the
                    // store button is used.
                    showUpdateDialog(appPackageName, dialogType) {
                        AdsUtils.init(this)
                        AdsUtils.loadNative(this, AdsUtils.ADMOB_NATIVE) {
                            // MainActivity starts only inside loadNative's callback, so the splash
                            // waits for that call. finish removes the splash from the back stack.
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    }
                } else {
                    AdsUtils.init(this)
                    AdsUtils.loadNative(this, AdsUtils.ADMOB_NATIVE) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }
            }

        }
    }

    /**
     * Builds a dialog that cannot be cancelled. Its positive button opens the store page for
     * packageName. For any dialogType other than 1, that button is the only way off the dialog.
     */
    fun showUpdateDialog(packageName: String, dialogType: Int, callback: () -> Unit) {
        val dialog = AlertDialog.Builder(this, R.style.DialogTheme)
        dialog.setTitle(getString(R.string.update_title))
        dialog.setMessage(getString(R.string.update_message))
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                // If nothing handles market: URIs, startActivity throws ActivityNotFoundException
                // and the https store page opens instead. The splash is not finished on that path.
                try {
                    startActivity(intent)
                    finish()
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                dialog.dismiss()
            }

        // For example, dialogType 1 adds "No, Thanks", which dismisses the dialog and runs
        // callback. Values 0 or 2 leave only "Yes".
        if (dialogType == 1) {
            dialog.setNeutralButton("No, Thanks") { dialog, id ->
                dialog.dismiss()
                callback()
            }
        }

        val alert = dialog.create()
        alert.show()
    }
}
