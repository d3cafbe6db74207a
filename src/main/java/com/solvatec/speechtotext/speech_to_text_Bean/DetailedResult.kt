/*
 * Carries one timed recognition segment and flattens it into an Android Parcel: writeToParcel
 * writes six fields in a fixed order and Creator reads them back in that same order.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class DetailedResult(
    val begin_time: Int,
    val corpus_no: String,
    val end_time: Int,
    val res: List<String>,
    val sn: String,
    val words_info: List<String>
):Parcelable
{override fun describeContents(): Int {
    return 0
}

    // The write order must match createFromParcel exactly, or every later field is misread.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(begin_time)
        writeString(corpus_no)
        writeInt(end_time)
        writeStringList(res)
        writeString(sn)
        writeStringList(words_info)
    }

    class Creator : Parcelable.Creator<DetailedResult> {
        override fun createFromParcel(parcel: Parcel): DetailedResult {
            // The !! calls throw if a null string or list is read, rather than building the
            // object.
            return DetailedResult(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DetailedResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailedResult> = Creator()
    }

}
