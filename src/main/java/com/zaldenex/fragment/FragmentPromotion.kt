package com.zaldenex.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zaldenex.adapter.AdapterPromotion
import com.zaldenex.base.BaseFragment
import com.zaldenex.constant.LINK_CATEGORY
import com.zaldenex.databinding.FragmentWallpaperBinding
import com.zaldenex.model.ModelPromotion
import com.zaldenex.utils.NetUtils
import com.google.gson.JsonArray

class FragmentPromotion : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)

        setupView()
        setupData()
    }

    private fun setupView(){
        binding.swipeRefresh.setOnRefreshListener {
            setupData()
        }
    }

    private fun setupData(){

        val list = ArrayList<ModelPromotion>()

        // The list is built fresh inside this call, so a pull-to-refresh replaces the previous
        // entries instead of appending to them.
        NetUtils.getAsObject(LINK_CATEGORY){

            // A null response or a missing "data" array leaves an empty list.
            val data = it?.get("data") as? JsonArray ?: JsonArray()

            val count = data.size()

            if(count > 0)
                for (i in 0 until count){
                    data[i].asJsonObject.run {
                        list.add(
                            ModelPromotion(
                                this["category_name"].asString,
                                this["category_image"].asString,
                                this["category_url"].asString,
                                this["package_name"].asString
                            )
                        )
                    }
                }

            // A new adapter is set on each load; one column gives a single-item list. The list's
            // own context serves: the answer may come after this tab was left.
            binding.recyclerView.run {
                layoutManager = GridLayoutManager(context, 1)
                adapter = AdapterPromotion(context,list)
            }

            // Hides the first-load spinner and ends a pull-to-refresh, whichever started this
            // load.
            binding.loadingView.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false

        }
    }
}
