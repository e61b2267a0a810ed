/*
 * Binds each category to a row showing its name and image. A tap hands the category's name and url
 * to the list screen.
 */
package com.zaldenex.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldenex.activity.ActivityList
import com.zaldenex.base.BaseRVAdapter
import com.zaldenex.base.BaseViewHolder
import com.zaldenex.databinding.ItemPromotionBinding
import com.zaldenex.model.ModelPromotion
import com.bumptech.glide.Glide

/** The category list; a tap opens that category's wallpapers in ActivityList. */
class AdapterPromotion(private val context: Context, list: List<ModelPromotion>) :
    BaseRVAdapter<ModelPromotion, ItemPromotionBinding>() {

    init {
        // Copies the constructor list into the base adapter's rows.
        setupData(list)
    }

    override fun viewHolder(parent: ViewGroup) =
        BaseViewHolder(ItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun convert(binding: ItemPromotionBinding, item: ModelPromotion, position: Int) {
        binding.itemName.text = item.name
        Glide.with(context).load(item.image).into(binding.itemImage)
        // The listener is set again on every bind, so a recycled row opens the category now bound
        // to it, not the one it showed before.
        binding.root.setOnClickListener {
            val intent = Intent(context, ActivityList::class.java)
            intent.putExtra("name", item.name)
            intent.putExtra("url", item.url)
            context.startActivity(intent)
        }
    }
}
