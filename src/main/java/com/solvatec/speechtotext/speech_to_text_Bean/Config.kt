/*
 * Holds f_t, u_t, the price list and price_switch, and writes them to a Parcel as ints plus each
 * Price in its own parcel form, in the same order the creator reads them back.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class Config(val f_t:Int,val price: List<Price>,val price_switch:Boolean,val u_t:Int):Parcelable{
    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            val f_t = parcel.readInt()
            // The count written first says how many Price records follow; a count of zero reads
            // back as an empty list.
            val listSize = parcel.readInt()
            val priceList = mutableListOf<Price>()
            for (i in 0 until listSize) {
                priceList.add(Price.createFromParcel(parcel))
            }
            // Stored as 1 or 0; any nonzero value reads back as true.
            val price_switch = parcel.readInt() != 0
            val u_t = parcel.readInt()
            return Config(f_t, priceList, price_switch, u_t)
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(f_t)
        out.writeInt(price.size)
        for (priceItem in price) {
            priceItem.writeToParcel(out, flags)
        }
        out.writeInt(if (price_switch) 1 else 0)
        out.writeInt(u_t)
    }
}
