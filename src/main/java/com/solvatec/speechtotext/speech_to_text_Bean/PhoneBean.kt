/*
 * Carries a mobile number, v_t, VIP flag and memberId as a Parcelable; the Parcel constructor must
 * read fields in the order writeToParcel writes them.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class PhoneBean(
    val mobile: String,
    val v_t: Long,
    val isVIP: Boolean,
    val memberId: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PhoneBean> {
        override fun createFromParcel(parcel: Parcel): PhoneBean {
            return PhoneBean(parcel)
        }

        override fun newArray(size: Int): Array<PhoneBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A nonzero int becomes isVIP true; a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong() ,
        parcel.readInt() != 0 ,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeLong(v_t)
        // isVIP goes out as 1 or 0, read back with != 0.
        parcel.writeInt(if (isVIP) 1 else 0)
        parcel.writeString(memberId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
