/*
 * Shows a swipeable pager over the wallpaper list passed in the intent, starting at the given
 * index. Ad rows appear as native ads and wallpaper rows as images. The pager's current index is
 * the one piece of state the buttons read through current(), so every action applies to the page
 * on screen. showState rebuilds the action bar from that page and the favourites database after
 * each page change and each toggle.
 */
package com.zaldenex.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.zaldenex.R
import com.zaldenex.base.BaseActivity
import com.zaldenex.base.BaseViewHolder
import com.zaldenex.databinding.ActivitySingleBinding
import com.zaldenex.databinding.ItemDetailsBinding
import com.zaldenex.databinding.ItemNativeDetailsBinding
import com.zaldenex.model.ModelWallpaper
import com.zaldenex.utils.AdsUtils
import com.bumptech.glide.Glide
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File

/**
 * Pages through the "details" list from the "pos" item; the buttons act on the shown wallpaper:
 * favourite toggle, download into the app's files, and set as wallpaper.
 */
class ActivitySingle : BaseActivity<ActivitySingleBinding>() {

    /**
     * Both the adapter and current() index into this list, so a pager position and a list index
     * are the same number.
     */
    private lateinit var list: ArrayList<ModelWallpaper>

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the intent carries no "details" list. This getter is deprecated on
        // newer API levels, hence the suppression above.
        list = intent.getParcelableArrayListExtra("details")!!
        binding.viewPager.adapter = Adapter()
        // Jumps to the start position without animating through the pages before it; a missing
        // "pos" gives 0, the first page.
        binding.viewPager.setCurrentItem(intent.getIntExtra("pos", 0), false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showState()
        })
        binding.buttonFavourite.setOnClickListener {
            val item = current()
            // Toggles membership: an id absent from the database is added and a present one is
            // removed. showState then flips the button label to match.
            if (App.database.getById(item.id) == null) App.database.add(item) else App.database.remove(item.id)
            showState()
        }
        binding.buttonDownload.setOnClickListener { download(current().id) }
        binding.buttonSet.setOnClickListener {
            startActivity(Intent(this, ActivitySet::class.java).putExtra("image", current().id))
        }
        // Sets the action bar for the start page directly, whether or not the page callback fires
        // for it.
        showState()
    }

    /**
     * Reads the pager's index into list, so with 10 rows and page 4 on screen it returns list[4].
     */
    private fun current() = list[binding.viewPager.currentItem]

    /** Ad pages have no actions; a wallpaper's favourite button tells whether it is saved. */
    private fun showState() {
        val item = current()
        binding.actions.visibility = if (item.category == "native_ads") View.GONE else View.VISIBLE
        binding.buttonFavourite.text =
            if (App.database.getById(item.id) == null) "Add favourite" else "Remove favourite"
    }

    private fun download(url: String) {
        // Names the file after the URL's last path segment, so a URL ending in /walls/sky.jpg is
        // saved as sky.jpg in filesDir. A URL with no path falls back to the name wallpaper.
        val file = File(filesDir, Uri.parse(url).lastPathSegment ?: "wallpaper")
        PRDownloader.download(url, file.parent!!, file.name).build().start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                App.toast("Saved to ${file.path}")
            }

            // Logs the library's message and shows the user only the generic failure string.
            override fun onError(error: Error) {
                App.log(error.message)
                App.toast(getString(R.string.msg_failed))
            }
        })
    }

    private inner class Adapter : RecyclerView.Adapter<BaseViewHolder<ViewBinding>>() {
        /**
         * Type 1 marks native-ad rows, so onCreateViewHolder inflates the ad layout for them.
         */
        override fun getItemViewType(position: Int) = if (list[position].category == "native_ads") 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewBinding> {
            val inflater = LayoutInflater.from(parent.context)
            return BaseViewHolder(
                if (viewType == 1) ItemNativeDetailsBinding.inflate(inflater, parent, false)
                else ItemDetailsBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ViewBinding>, position: Int) {
            val binding = holder.binding
            if (binding is ItemNativeDetailsBinding) {
                // Cycles through the loaded ads by position: with 3 ads, page 7 shows ad 7 % 3 =
                // 1. At least one ad must be loaded, because a size of 0 makes the modulo throw.
                binding.nativeTemplate.setNativeAd(AdsUtils.listNative[position % AdsUtils.listNative.size])
            } else {
                // Glide bound to this activity stops the load when the activity is destroyed; the
                // row's id is the image URL.
                Glide.with(this@ActivitySingle).load(list[position].id)
                    .into((binding as ItemDetailsBinding).wallpaperImage)
            }
        }

        override fun getItemCount() = list.size
    }
}
