/*
 * Tests the splash flow from the launcher intent: the served settings are read into AdsUtils
 * before MainActivity starts, and the update dialog comes out of the notif block's version,
 * checkUpdate flag and dialog type. updateDialog edits those fields before serving, launches, and
 * waits for whichever comes first, a dialog or a started activity. The store buttons are checked
 * through the intents they start.
 */
package com.zaldenex

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zaldenex.activity.MainActivity
import com.zaldenex.start.Device
import com.zaldenex.utils.AdsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SplashTest : AppCase() {

    @Test
    fun settingsLandInAdsUtilsThenMainActivityStarts() {
        serve()
        // follow runs the splash until its next activity has started and returns that activity.
        val next = Device.follow(launcher().get()).get()
        assertEquals("ADMOB", AdsUtils.SWITCH_ADS_1)
        assertEquals("MAX", AdsUtils.SWITCH_ADS_5)
        assertEquals("admob-native", AdsUtils.ADMOB_NATIVE)
        assertEquals(2, AdsUtils.NATIVE_ITEM_RANGE)
        assertEquals("ON", AdsUtils.LOPIN_BANNER)
        // Five native entries are loaded into listNative during the splash.
        assertEquals(5, AdsUtils.listNative.size)
        assertEquals(MainActivity::class.java, next.javaClass)
    }

    private fun updateDialog(version: String, checkUpdate: Boolean, type: Int): AlertDialog? {
        serve {
            val notif = it["notif"].asJsonObject
            notif.addProperty("versionName", version)
            notif.addProperty("checkUpdate", checkUpdate)
            notif.addProperty("updateDialogType", type)
        }
        launcher()
        // Waits until either a dialog shows or an activity starts, so the no-dialog case ends as
        // well.
        Device.idleUntil { ShadowDialog.getLatestDialog() ?: shadowOf(app).peekNextStartedActivity() }
        // Null here means the splash went straight on without asking.
        return ShadowDialog.getLatestDialog() as AlertDialog?
    }

    @Test
    fun updateDialogOpensTheStoreOrTheWebPage() {
        val dialog = updateDialog("2.0", true, 0)!!
        // Type 0 hides the neutral button, so only the store choice is left.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)

        // With checkActivities on, an intent that nothing resolves fails to start, so the browser
        // registered here is the only target for the web link.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(web, browser)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button ends up on the web page for the store listing.
        assertEquals(web.data, nextStarted().data)
    }

    @Test
    fun yesOpensTheStoreAndNoThanksGoesOn() {
        val dialog = updateDialog("2.0", true, 1)!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Type 1 opens the store by the market scheme.
        assertEquals("market://details?id=com.example.app", nextStarted().dataString)

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The neutral button goes on to MainActivity instead of updating.
        assertEquals(ComponentName(app, MainActivity::class.java), nextStarted().component)
    }

    @Test
    fun noDialogForTheSameVersionOrWithoutCheckUpdate() {
        // Version 1.0 gives no dialog, and the splash starts MainActivity directly.
        assertNull(updateDialog("1.0", true, 1))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A newer version still gives no dialog when checkUpdate is false.
        assertNull(updateDialog("2.0", false, 1))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

}
