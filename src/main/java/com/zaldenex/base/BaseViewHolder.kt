/*
 * Wraps one view binding as a RecyclerView holder over its root.
 */
package com.zaldenex.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
