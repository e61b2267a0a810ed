/*
 * Shows a three-column grid of wallpapers fetched from the "url" intent extra, titled by the
 * "name" extra, with a banner ad and interleaved native-ad entries. onCreate requests the banner,
 * starts the fetch and sets up the toolbar and swipe-to-refresh. setupData parses the response's
 * "data" array into ModelWallpaper items and passes them to setupRecyclerView, which installs a
 * new adapter and hides both the loading view and the refresh spinner. A swipe reruns setupData,
 * so each refresh rebuilds the list and adapter from scratch.
 */
package com.zaldenex.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.zaldenex.adapter.AdapterWallpapers
import com.zaldenex.base.BaseActivity
import com.zaldenex.databinding.ActivityListWallpaperBinding
import com.zaldenex.model.ModelWallpaper
import com.zaldenex.utils.AdsUtils
import com.zaldenex.utils.NetUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonArray

class ActivityList : BaseActivity<ActivityListWallpaperBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBannerAds()
        setupData()
        setupView()
    }

    private fun loadBannerAds() {
        if (!AdsUtils.isLoaded()) {
            AdsUtils.loadBanner(this, binding.adsView)
        }
    }

    private fun setupView() {
        // Both "name" here and "url" in setupData must be in the launching intent, or the !!
        // throws.
        val name = intent.getStringExtra("name")!!
        binding.toolbar.title = name
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.swipeRefresh.setOnRefreshListener {
            setupData()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupData() {
        val url = intent.getStringExtra("url")!!
        // A new list is created on each call, so a refresh starts empty instead of appending
        // duplicates.
        val listWallpaper = ArrayList<ModelWallpaper>()
        // Picks one random value from the range stepped by 3; for a range of 6..12 the candidates
        // are 6, 9 and 12.
        val nativeInterval = (AdsUtils.NATIVE_ITEM_RANGE..AdsUtils.NATIVE_ITEM_RANGE_END step 3).toList().shuffled().last()
        App.log("rand list $nativeInterval")

        NetUtils.getAsObject(url) { objectResponse ->
            // A failed request or a body without the data array leaves an empty list.
            val wallpaperArray = objectResponse?.get("data") as? JsonArray ?: JsonArray()
            val size = wallpaperArray.size()
            if (size > 0) {
                for (i in 0 until size) {
                    // Insert a native ad placeholder at a randomized interval
                    if (AdsUtils.isLoaded() && i % nativeInterval == AdsUtils.NATIVE_ITEM_FIRST) {
                        listWallpaper.add(ModelWallpaper("https://miro.medium.com/max/724/1*A3ytS-JsVrW8kL9_Xxnvpw.png", "native_ads"))
                    }
                    val objectItem = wallpaperArray[i].asJsonObject
                    val urlItem = objectItem["url_file"].asString
                    val category = objectItem["category_name"].asString
                    listWallpaper.add(ModelWallpaper(urlItem, category))
                }
            }
            setupRecyclerView(listWallpaper)
        }

    }


    private fun setupRecyclerView(listWallpaper: ArrayList<ModelWallpaper>) {
        val adapter = AdapterWallpapers(this, listWallpaper)
        binding.recyclerView.apply {
            val layoutMng = GridLayoutManager(this@ActivityList, 3)
            layoutManager = layoutMng
            setAdapter(adapter)
            layoutMng.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 1 span all three columns; every other item takes one
                    // cell.
                    return if (adapter.getItemViewType(position) == 1) 3 else 1
                }
            }
        }

        binding.loadingView.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        App.log("refreshed")
    }
}
