/*
 * Holds one recipe, with defaults so it can be built with no arguments, and flattens itself into a
 * Parcel for passing in an Intent or Bundle. writeToParcel and Creator handle the eight fields in
 * the same fixed order, so a field change must be made in both.
 */
package com.sollenex.recipetryout.dto

import android.os.Parcel
import android.os.Parcelable

data class Recipe(
    val id: String = "",
    val ingredients: List<String> = emptyList(),
    val directions: List<String> = emptyList(),
    val title: String = "",
    val rating: Float = 0f,
    val note: String="",
    val pictureUrl: String = "",
    val createdAt: Long = 0L
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(ingredients)
        parcel.writeStringList(directions)
        parcel.writeString(title)
        parcel.writeFloat(rating)
        parcel.writeString(note)
        parcel.writeString(pictureUrl)
        parcel.writeLong(createdAt)
    }

    class Creator: Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            // Arguments follow the write order; each !! holds because every string written is
            // non-null.
            return Recipe(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = Creator()
    }
}
