/*
 * Holds one price entry, amounts, discount and display text, as a Parcelable; select is the one
 * var, so it can be toggled on an existing instance.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val amount: Int,
    val appDesc: String,
    val appleProductId: String,
    val discount: Double,
    val discountDesc: String,
    val discountPriceDesc: String,
    val id: Int,
    var select: Boolean,
    val name: String,
    val originalPrice: Double,
    val originalPriceDesc: String
): Parcelable {
    /**
     * Android finds this CREATOR to rebuild Price from a Parcel; newArray returns an all-null
     * array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            return Price(parcel)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads all eleven values in writeToParcel's exact order; swapping any two would misassign or
     * misread them, and a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(appDesc)
        parcel.writeString(appleProductId)
        parcel.writeDouble(discount)
        parcel.writeString(discountDesc)
        parcel.writeString(discountPriceDesc)
        parcel.writeInt(id)
        // select is written as 1 or 0, matching the != 0 read.
        parcel.writeInt(if (select) 1 else 0)
        parcel.writeString(name)
        parcel.writeDouble(originalPrice)
        parcel.writeString(originalPriceDesc)
    }

    override fun describeContents(): Int {
        return 0
    }
}
