/*
 * Shows the saved favourite wallpapers from App.database in a four-column grid, and opens
 * ActivitySingle when one is tapped. The grid is rebuilt in onStarted and again in every onResume,
 * so favourites changed on another screen show up when this one returns. A placeholder layout
 * appears when the store is empty. The inner Adapter loads each image with Glide and hands the
 * whole favourites list, the tapped position and the id to the detail screen.
 */
package com.zaldenex.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.zaldenex.activity.ActivitySingle
import com.zaldenex.activity.App
import com.zaldenex.base.BaseFragmentRefreshed
import com.zaldenex.base.BaseRVAdapter
import com.zaldenex.base.BaseViewHolder
import com.zaldenex.databinding.FragmentFavouriteBinding
import com.zaldenex.databinding.ItemWallpaperBinding
import com.zaldenex.model.ModelWallpaper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class FragmentFavourite : BaseFragmentRefreshed<FragmentFavouriteBinding>() {

    private val adapter = Adapter()

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // This repeats the build from onStarted, so the list picks up favourites added or removed
        // while another screen was in front.
        setupView()
    }

    private fun setupView(){


        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(),4)
        binding.recyclerView.adapter = adapter

        // This is a fresh snapshot on each call. The click handler calls toList again, so the
        // position it sends lines up with this list only while the store is unchanged.
        val list = App.database.toList()
        binding.noFavouriteLayout.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        adapter.setupData(list)


    }

    private inner class Adapter :
        BaseRVAdapter<ModelWallpaper, ItemWallpaperBinding>() {
        override fun viewHolder(parent: ViewGroup)=
            BaseViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context),parent,false))

        override fun convert(
            binding: ItemWallpaperBinding,
            item: ModelWallpaper,
            position: Int
        ) {
            Glide.with(requireActivity())
                .asBitmap()
                .load(item.id)
                .thumbnail(.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.wallpaperImage)
            binding.root.setOnClickListener {
                val intent = Intent(context, ActivitySingle::class.java)
                // The detail screen gets every favourite, not just the tapped one, along with pos
                // and id.
                intent.putParcelableArrayListExtra("details", App.database.toList())
                intent.putExtra("pos",position)
                intent.putExtra("id",item.id)
                requireActivity().startActivity(intent)
            }
        }

    }

}
