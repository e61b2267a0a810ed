package com.zaldenex.model

/** A category: its name, image, the URL of its wallpapers and its package name. */
data class ModelPromotion(val name: String, val image: String, val url: String, val packageName: String)
