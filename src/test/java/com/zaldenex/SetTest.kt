/*
 * Tests the crop and set screen, ActivitySet, on a served image: the crop controls, setting the
 * wallpaper for home, lock or both through the options dialog, and how a loaded reward or
 * interstitial comes before the set. cropScreen waits for the crop view to hold the image, then
 * runs AdsUtils.init and idles so the named networks' ads are loaded. pick opens the options
 * dialog and taps one option. Results are read from the WallpaperManager shadow, from toasts and
 * from AdStandIn.SHOWN.
 */
package com.zaldenex

import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zaldenex.activity.ActivitySet
import com.zaldenex.start.Device
import com.zaldenex.utils.AdsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.AdStandIn

class SetTest : AppCase() {

    /**
     * The shadow keeps the bitmap that was set for each flag, so the tests can check which screen
     * got the wallpaper.
     */
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(app))

    /** The crop screen on a served image, with the given networks' ads loaded. */
    private fun cropScreen(vararg names: String): ActivitySet {
        serve()
        slots(*names)
        val image = System.getProperty("androidnetworking.base") + "/images/sunset.png"
        val intent = Intent(app, ActivitySet::class.java).putExtra("image", image)
        val set = Robolectric.buildActivity(ActivitySet::class.java, intent).setup().get()
        @Suppress("DEPRECATION")
        Device.idleUntil { set.binding.CropImageView.croppedImage }
        // Ads are loaded only after the image is in place, and against this screen as the host.
        AdsUtils.init(set)
        shadowOf(Looper.getMainLooper()).idle()
        return set
    }

    private fun withPangleReward(): ActivitySet {
        AdsUtils.PANGLE_APP_ID = "pangle-app"
        AdsUtils.PANGLE_REWARD = "pangle-reward"
        // With only Pangle in the slots, a reward is loaded and the networks that are not named
        // stay out of the waterfall.
        return cropScreen("PANGLE")
    }

    private fun pick(set: ActivitySet, option: Int): AlertDialog {
        // Done opens the options dialog; it is fetched as the latest alert dialog.
        set.binding.buttonDone.performClick()
        val options = ShadowAlertDialog.getLatestAlertDialog()
        options.findViewById<View>(option).performClick()
        // Idling lets the set and any ad callbacks posted by the click run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return options
    }

    /**
     * Trimmed because the app's toasts can carry leading spaces, as the download toast in
     * SingleTest shows.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast().trim()

    @Test
    fun wallpaperIsSetForHomeLockAndBoth() {
        val set = cropScreen()
        pick(set, R.id.menu_set_home_screen)
        assertEquals(app.getString(R.string.home_screen_set), toast())
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // Setting home leaves the lock screen without a bitmap, so the two flags are set apart.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))

        pick(set, R.id.menu_set_lock_screen)
        assertEquals(app.getString(R.string.lock_screen_set), toast())
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))

        val options = pick(set, R.id.menu_set_both)
        assertEquals(app.getString(R.string.both_set), toast())
        // Choosing Both closes the options dialog.
        assertFalse(options.isShowing)
    }

    @Test
    fun cropControlsRotateFlipAndToggleTheRatio() {
        val set = cropScreen()
        val crop = set.binding.CropImageView
        assertTrue(crop.isFixAspectRatio)
        set.binding.buttonAspectRatio.performClick()
        assertFalse(crop.isFixAspectRatio)
        assertEquals(app.getString(R.string.ratio_unlocked), toast())
        set.binding.buttonAspectRatio.performClick()
        assertTrue(crop.isFixAspectRatio)
        assertEquals(app.getString(R.string.ratio_locked), toast())

        set.binding.buttonRotateLeft.performClick()
        // Rotating left from 0 gives 270, because the angle is kept in the range 0 to 359.
        assertEquals(270, crop.rotatedDegrees)
        set.binding.buttonRotateRight.performClick()
        set.binding.buttonRotateRight.performClick()
        // Two right turns from 270 give 450, which wraps to 90.
        assertEquals(90, crop.rotatedDegrees)
        set.binding.buttonFlipHorizontal.performClick()
        set.binding.buttonFlipVertical.performClick()
        assertTrue(crop.isFlippedHorizontally && crop.isFlippedVertically)
    }

    @Test
    fun aLoadedRewardAsksToUnlockAndYesShowsIt() {
        val set = withPangleReward()
        assertTrue(AdsUtils.isReward())
        pick(set, R.id.menu_set_home_screen)
        val unlock = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Watch ad to set wallpaper?", shadowOf(unlock).message)
        // Nothing is set before the unlock question has been answered.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))

        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PANGLE pangle-reward"), AdStandIn.SHOWN)
        // Yes first shows the reward, and only then is the wallpaper set.
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun declinedUnlockClosesTheOptionsWithoutSetting() {
        val set = withPangleReward()
        val options = pick(set, R.id.menu_set_lock_screen)
        // No calls dismiss on the options dialog that Utils.dialogUnlock was given.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(options.isShowing)
        assertEquals(emptyList<String>(), AdStandIn.SHOWN)
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun withoutARewardAnInterstitialComesFirst() {
        AdsUtils.ADMOB_INTERSTITIAL = "admob-interstitial"
        // An empty reward id leaves isReward false, so no unlock question is asked.
        AdsUtils.ADMOB_REWARD = ""
        val set = cropScreen("ADMOB")
        assertFalse(AdsUtils.isReward())
        val options = pick(set, R.id.menu_set_home_screen)
        // The latest dialog is still the options, so no unlock dialog opened in between.
        assertEquals(options, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("ADMOB admob-interstitial"), AdStandIn.SHOWN)
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
