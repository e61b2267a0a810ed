/*
 * Renders the wallpaper grid with two row layouts chosen by category. Ad rows are filled from the
 * shared native-ad list and wallpaper rows through Glide. A wallpaper tap first calls the counted
 * interstitial helper and only in its callback starts the details pager. It passes the whole list
 * and the tapped index, so both screens index the same rows.
 */
package com.zaldenex.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zaldenex.activity.ActivitySingle
import com.zaldenex.base.BaseViewHolder
import com.zaldenex.databinding.ItemNativeBinding
import com.zaldenex.databinding.ItemWallpaperBinding
import com.zaldenex.model.ModelWallpaper
import com.zaldenex.utils.AdsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The wallpaper grid: "native_ads" rows (view type 1) show a loaded native ad, every other row its
 * image. A tap on a wallpaper passes through the counted interstitial, then opens the details pager.
 */
class AdapterWallpapers(private val context: Context, private val list: ArrayList<ModelWallpaper>) :
    RecyclerView.Adapter<BaseViewHolder<ViewBinding>>() {

    override fun getItemViewType(position: Int) = if (list[position].category == "native_ads") 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return BaseViewHolder(
            if (viewType == 1) ItemNativeBinding.inflate(inflater, parent, false)
            else ItemWallpaperBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewBinding>, position: Int) {
        val binding = holder.binding
        if (binding is ItemNativeBinding) {
            // Native rows take the loaded ads in turn.
            binding.nativeTemplate.setNativeAd(AdsUtils.listNative[position % AdsUtils.listNative.size])
            // Ad rows get no click handler and no image load.
            return
        }
        val item = list[position]
        // Loads a bitmap with a 20%-size thumbnail shown first, and caches both the source and the
        // resized result on disk.
        Glide.with(context)
            .asBitmap()
            .load(item.id)
            .thumbnail(.2f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into((binding as ItemWallpaperBinding).wallpaperImage)
        binding.root.setOnClickListener {
            // The adapter's context must be an Activity, or this cast throws; the intent is built
            // only when the helper runs the callback.
            AdsUtils.showInterstitialWithCount(context as Activity) {
                val intent = Intent(context, ActivitySingle::class.java)
                // Native-ad rows stay in the passed list, so pos points at the same row in
                // ActivitySingle's pager.
                intent.putParcelableArrayListExtra("details", list)
                intent.putExtra("pos", position)
                intent.putExtra("id", item.id)
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount() = list.size
}
