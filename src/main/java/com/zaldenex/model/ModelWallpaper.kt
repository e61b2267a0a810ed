package com.zaldenex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A wallpaper row: id is the image URL; the category "native_ads" marks a native-ad row.
 */
data class ModelWallpaper(val id: String, val category: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, id then category, must match the read order in createFromParcel.
        parcel.writeString(id)
        parcel.writeString(category)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ModelWallpaper> {
        override fun createFromParcel(parcel: Parcel) =
            ModelWallpaper(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ModelWallpaper>(size)
    }
}
