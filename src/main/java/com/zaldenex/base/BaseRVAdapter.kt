package com.zaldenex.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A single-type RecyclerView adapter over a list of T, each row a VB binding. */
abstract class BaseRVAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseViewHolder<VB>>() {

    private val items = ArrayList<T>()

    abstract fun viewHolder(parent: ViewGroup): BaseViewHolder<VB>

    abstract fun convert(binding: VB, item: T, position: Int)

    /** Replaces the rows with the given list. */
    fun setupData(list: List<T>) {
        // Rows are copied into the adapter's own list, so later changes to the caller's list are
        // not seen until setupData runs again.
        items.clear()
        items.addAll(list)
        // Full refresh, so rows are redrawn without item animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolder(parent)

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) =
        convert(holder.binding, items[position], position)

    override fun getItemCount() = items.size
}
