/*
 * Shows the image whose URL arrives in the "image" intent extra inside a crop view locked to the
 * screen's aspect ratio, lets the user rotate, flip and unlock the ratio, and then writes the
 * cropped bitmap as the device wallpaper. onCreate loads a banner, fills the crop view and wires
 * the buttons, and the done button picks one of two dialog flows by API level. On API 24 and up
 * the user chooses home, lock or both, and the write runs inside a callback handed to AdsUtils.
 * Below that, a yes/no dialog writes the bitmap at once and shows an interstitial after a
 * two-second progress dialog. width and height are filled by setupImage and reused by the ratio
 * toggle.
 */
package com.zaldenex.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.zaldenex.R
import com.zaldenex.base.BaseActivity
import com.zaldenex.databinding.ActivitySetWallpaperBinding
import com.zaldenex.utils.AdsUtils
import com.zaldenex.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.IOException

class ActivitySet : BaseActivity<ActivitySetWallpaperBinding>() {
    /**
     * Screen size in pixels, set in setupImage and read again when the ratio is locked back; both
     * stay 0 until setupImage runs.
     */
    private var width = 0
    private var height = 0
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdsUtils.loadBanner(this, binding.adsView)
        setupImage()
        setupButton()
        binding.toolbar.title = getString(R.string.set_wallpaper)
        setSupportActionBar(binding.toolbar)
        // setSupportActionBar must come first, because before it supportActionBar can be null and
        // the !! would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, but the call still falls through to super, so
        // the returned value comes from the base class.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun setupImage() {
        // The display metrics give the pixel size, for example 1080 x 2340 on a portrait phone,
        // which becomes a 1080:2340 crop box so the crop matches the screen shape.
        val metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        height = metrics.heightPixels
        width = metrics.widthPixels
        binding.CropImageView.setAspectRatio(width,height)
        // The !! makes a missing "image" extra throw a NullPointerException here, so callers must
        // always put it.
        val url = intent.getStringExtra("image")!!
        // Glide decodes the URL into a center-cropped Bitmap, and the target hands it to the crop
        // view only in onResourceReady; nothing else is drawn, so until then the view stays empty.
        Glide.with(this).asBitmap().load(url).centerCrop().into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.CropImageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun setupButton() {
        // Each press turns the image by a quarter turn, -90 degrees here and 90 on the other
        // button.
        binding.buttonRotateLeft.setOnClickListener{
            binding.CropImageView.rotateImage(-90)
        }
        binding.buttonRotateRight.setOnClickListener{
            binding.CropImageView.rotateImage(90)
        }
        binding.buttonAspectRatio.setOnClickListener {
            // The crop rect is reset before the toggle so the new ratio starts from a fresh box;
            // when the ratio is fixed it is cleared, otherwise it is relocked to the stored
            // width:height.
            binding.CropImageView.resetCropRect()
            if (binding.CropImageView.isFixAspectRatio) {
                binding.CropImageView.clearAspectRatio()
                App.toast(getString(R.string.ratio_unlocked))
            }else {
                binding.CropImageView.setAspectRatio(width, height)
                App.toast(getString(R.string.ratio_locked))
            }
        }
        binding.buttonFlipHorizontal.setOnClickListener {
            binding.CropImageView.flipImageHorizontally()
        }

        binding.buttonFlipVertical.setOnClickListener {
            binding.CropImageView.flipImageVertically()
        }

        binding.buttonDone.setOnClickListener {
            // API 24 (N) gates the chooser because WallpaperManager.setBitmap with a which-flag
            // only exists from N, so older devices get the single-target path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dialogSetWallpaperOption()
            }else {
                dialogSetWallpaper()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun dialogSetWallpaperOption() {
        // The crop is taken once, when the dialog opens, so later edits to the crop view do not
        // change what any of the three options writes.
        val bitmap = binding.CropImageView.croppedImage
        val viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_wallpaper, null)
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setView(viewDialog)
        val homeScreen = viewDialog.findViewById<LinearLayout>(R.id.menu_set_home_screen)
        val lockScreen = viewDialog.findViewById<LinearLayout>(R.id.menu_set_lock_screen)
        val both = viewDialog.findViewById<LinearLayout>(R.id.menu_set_both)
        val lytOption = viewDialog.findViewById<LinearLayout>(R.id.lyt_option)
        val lytProgress = viewDialog.findViewById<LinearLayout>(R.id.lyt_progress)
        val wallpaperManager = WallpaperManager.getInstance(applicationContext)
        val dialog = alertDialog.create()
        // Each option first makes the dialog non-cancelable and swaps the option list for the
        // progress view, so neither a second tap nor a back press can start another choice while
        // the ad flow runs.
        homeScreen.setOnClickListener {
            dialog.setCancelable(false)
            lytOption.setVisibility(View.GONE)
            lytProgress.setVisibility(View.VISIBLE)
            try {
                // The SDK check repeats the method's own gate, so the branch depends only on
                // AdsUtils.isReward(): true routes through Utils.dialogUnlock and a reward ad,
                // false through an interstitial.
                if (AdsUtils.isReward() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Utils.dialogUnlock(
                        this@ActivitySet,
                        "Watch ad to set wallpaper?",
                        dialog,
                        {
                            AdsUtils.showReward(this) {
                                // The null crop hint keeps the whole bitmap, true allows backup,
                                // and FLAG_SYSTEM targets only the home screen.
                                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                                App.toast(getString(R.string.home_screen_set))
                                dialog.dismiss()
                                lytProgress.setVisibility(View.GONE)
                            }
                        })
                }else {
                    AdsUtils.showInterstitial(this) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        App.toast(getString(R.string.home_screen_set))
                        dialog.dismiss()
                        lytProgress.setVisibility(View.GONE)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                dialog.dismiss()
                lytProgress.setVisibility(View.GONE)
                App.toast(getString(R.string.msg_failed))
            }
        }
        lockScreen.setOnClickListener {
            dialog.setCancelable(false)
            lytOption.visibility = View.GONE
            lytProgress.visibility = View.VISIBLE
            try {
                if (AdsUtils.isReward() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Utils.dialogUnlock(
                        this@ActivitySet,
                        "Watch ad to set wallpaper?",
                        dialog,
                        {
                            AdsUtils.showReward(this) {
                                // FLAG_LOCK writes only the lock-screen wallpaper, with the same
                                // null hint and backup flag as the home option.
                                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                                App.toast(getString(R.string.lock_screen_set))
                                dialog.dismiss()
                                lytProgress.setVisibility(View.GONE)
                            }
                        })
                }else {
                    AdsUtils.showInterstitial(this) {
                        wallpaperManager.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        )
                        App.toast(getString(R.string.lock_screen_set))
                        dialog.dismiss()
                        lytProgress.setVisibility(View.GONE)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                dialog.dismiss()
                lytProgress.setVisibility(View.GONE)
                App.toast(getString(R.string.msg_failed))
            }
        }
        both.setOnClickListener {
            dialog.setCancelable(false)
            lytOption.visibility = View.GONE
            lytProgress.visibility = View.VISIBLE
            try {
                if (AdsUtils.isReward() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Utils.dialogUnlock(
                        this@ActivitySet,
                        "Watch ad to set wallpaper?",
                        dialog,
                        {
                            AdsUtils.showReward(this) {
                                // The one-argument setBitmap passes no flag, which the platform
                                // applies to both the home and lock screens.
                                wallpaperManager.setBitmap(bitmap)
                                App.toast(getString(R.string.both_set))
                                dialog.dismiss()
                                lytProgress.setVisibility(View.GONE)
                            }
                        })
                }else {
                    AdsUtils.showInterstitial(this) {
                        wallpaperManager.setBitmap(bitmap)
                        App.toast(getString(R.string.both_set))
                        dialog.dismiss()
                        lytProgress.setVisibility(View.GONE)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                dialog.dismiss()
                lytProgress.setVisibility(View.GONE)
                App.toast(getString(R.string.msg_failed))
            }
        }
        // Listeners are attached before show; once an option is tapped, the dialog closes only
        // from that option's callback or its catch block.
        dialog.show()
    }

    private fun dialogSetWallpaper() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(R.string.set_wallpaper)
            .setCancelable(true)
            .setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                try {
                    // On this path the wallpaper is written synchronously, before the progress
                    // dialog appears, so the loading dialog that follows does not cover the write
                    // itself.
                    val bitmap = binding.CropImageView.croppedImage
                    val wallpaperManager = WallpaperManager.getInstance(applicationContext)
                    wallpaperManager.setBitmap(bitmap)
                    val loadingDialog =
                        ProgressDialog(this@ActivitySet)
                    loadingDialog.setMessage(this@ActivitySet.resources.getString(R.string.setting_wallpaper))
                    loadingDialog.show()
                    // After a fixed 2000 ms the loading dialog closes and an interstitial is
                    // requested with an empty callback; the wallpaper is already set by then, so
                    // the ad does not gate the write. Looper.myLooper() is non-null here because
                    // the click handler runs on the UI thread.
                    Handler(Looper.myLooper()!!).postDelayed({
                        loadingDialog.dismiss()
                        AdsUtils.showInterstitial(this) {}
                    }, 2000)
                } catch (e: IOException) {
                    e.printStackTrace()
                    App.toast(getString(R.string.msg_failed))
                }
            }
        val alert = alertDialog.create()
        alert.show()
    }

}
