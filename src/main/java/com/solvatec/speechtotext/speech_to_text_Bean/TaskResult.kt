/*
 * Holds a corpus number, a list of DetailedResult and a list of result strings, and writes them to
 * a Parcel in that fixed order. The CREATOR reads the same order back: string, count, that many
 * items, then the string list.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class TaskResult(
    val corpus_no: String,

    val detailed_result: List<DetailedResult>,

    val result: List<String>
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(corpus_no)
        out.writeInt(detailed_result.size)
        detailed_result.forEach {
            it.writeToParcel(out, flags)
        }
        // writeStringList stores its own length, so unlike detailed_result it needs no separate
        // count.
        out.writeStringList(result)
    }

    companion object CREATOR : Parcelable.Creator<TaskResult> {
        override fun createFromParcel(parcel: Parcel): TaskResult {
            val corpus_no = parcel.readString()!!
            val detailed_resultLength = parcel.readInt()
            val detailed_resultList = ArrayList<DetailedResult>(detailed_resultLength)
            repeat(detailed_resultLength) {
                detailed_resultList.add(DetailedResult.CREATOR.createFromParcel(parcel))
            }
            // createStringArrayList returns null only when a null list was written, which the
            // non-null result property rules out, so the !! holds.
            val result = parcel.createStringArrayList()!!
            return TaskResult(corpus_no, detailed_resultList, result)
        }

        override fun newArray(size: Int): Array<TaskResult?> {
            return arrayOfNulls(size)
        }
    }
}
