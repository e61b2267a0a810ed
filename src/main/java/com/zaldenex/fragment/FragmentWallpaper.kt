/*
 * Fetches the latest wallpapers from LINK_LATEST and shows them in a four-column grid, and
 * swipe-to-refresh runs the same load again. setupData parses the response's data array into
 * ModelWallpaper items, adding an ad entry at fixed intervals when AdsUtils reports a loaded ad.
 * setupRecyclerView then installs a new adapter built on that list. Ad rows span all four columns,
 * while wallpapers take one cell each.
 */
package com.zaldenex.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zaldenex.activity.App
import com.zaldenex.adapter.AdapterWallpapers
import com.zaldenex.base.BaseFragment
import com.zaldenex.constant.LINK_LATEST
import com.zaldenex.databinding.FragmentWallpaperBinding
import com.zaldenex.model.ModelWallpaper
import com.zaldenex.utils.AdsUtils
import com.zaldenex.utils.NetUtils
import com.google.gson.JsonArray

class FragmentWallpaper : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)

        setupData()
        setupView()

    }

    private fun setupView() {

        binding.swipeRefresh.setOnRefreshListener {
            setupData()
        }

    }

    private fun setupData() {

        // A new list is made for each request, so a refresh replaces the shown items instead of
        // appending to them.
        val listWallpaper = ArrayList<ModelWallpaper>()

        NetUtils.getAsObject(LINK_LATEST) {

            // A failed request or a body without the data array leaves an empty list.
            val data = it?.get("data") as? JsonArray ?: JsonArray()

            val count = data.size()

            if (count > 0)
                for (i in 0 until count) {
                    if (AdsUtils.isLoaded()) {
                        // An ad entry goes before item i when i modulo NATIVE_ITEM_RANGE_END
                        // equals NATIVE_ITEM_RANGE. For example, with values of 10 and 0, ads
                        // would come before items 0, 10 and 20.
                        if (i % AdsUtils.NATIVE_ITEM_RANGE_END == AdsUtils.NATIVE_ITEM_RANGE) {

                            // The ad entry is marked by "native_ads" in the second field, where
                            // wallpaper entries carry their category name.
                            listWallpaper.add(ModelWallpaper("https://miro.medium.com/max/724/1*A3ytS-JsVrW8kL9_Xxnvpw.png","native_ads"))
                        }
                    }

                    data[i].asJsonObject.run {
                        listWallpaper.add(
                            ModelWallpaper(
                                this["url_file"].asString,
                                this["category_name"].asString
                            )
                        )
                    }

                }
            // This runs even for an empty list, so a failed request still hides the loading view
            // and stops the refresh spinner.
            setupRecyclerView(listWallpaper)
        }

    }

    private fun setupRecyclerView(listWallpaper: ArrayList<ModelWallpaper>){


        // The kept view's context, since the answer may come after this tab was left.
        val context = binding.root.context
        val adapter = AdapterWallpapers(context, listWallpaper )
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 1 fills a whole row of four columns. Every other type takes one
                    // cell, which puts four wallpapers on each row.
                    return when (adapter.getItemViewType(position)) {

                        1 -> 4 //ads
                        else ->  1 //wallpaper

                    }


                }
            }
        }
        binding.recyclerView.adapter = adapter

        binding.loadingView.visibility = View.GONE
        // This stops the spinner started by a swipe. It has no effect on the first load, when no
        // refresh is in progress.
        binding.swipeRefresh.isRefreshing = false
        App.log("refreshed")
    }
}
