/*
 * Immutable record of eight numeric and string fields, made Parcelable by writing each one in
 * declaration order. createFromParcel rebuilds it by reading the same types in the same order.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class TimesBean(
    val id: Int,
    val packageName: String,
    val functionName: String,
    val versionNumber: Int,
    val times: Int,
    val responseTimestamp: Long,
    val videoTimes: Int,
    val giftTimes: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(packageName)
        out.writeString(functionName)
        out.writeInt(versionNumber)
        out.writeInt(times)
        // The timestamp is the only Long, so it must be read with readLong at this exact position.
        out.writeLong(responseTimestamp)
        out.writeInt(videoTimes)
        out.writeInt(giftTimes)
    }

    companion object CREATOR : Parcelable.Creator<TimesBean> {
        override fun createFromParcel(parcel: Parcel): TimesBean {
            // Arguments line up one-to-one with the writes. Because five fields share the Int
            // type, swapping two reads, for example times and versionNumber, would raise no error
            // and would silently exchange their values.
            return TimesBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TimesBean?> {
            return arrayOfNulls(size)
        }
    }
}
