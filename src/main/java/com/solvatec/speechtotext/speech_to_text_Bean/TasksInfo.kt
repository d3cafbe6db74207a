/*
 * Pairs a task id and status with one nested TaskResult, and writes all three to a Parcel in a
 * single flat sequence.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class TasksInfo(
    val task_id: String,

    val task_result: TaskResult,

    val task_status: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(task_id)
        // The nested result is written inline between the two strings, with no marker.
        task_result.writeToParcel(out, flags)
        out.writeString(task_status)
    }

    companion object CREATOR : Parcelable.Creator<TasksInfo> {
        override fun createFromParcel(parcel: Parcel): TasksInfo {
            // Kotlin evaluates arguments left to right, which matches the order writeToParcel
            // used.
            return TasksInfo(
                parcel.readString()!!,
                TaskResult.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TasksInfo?> {
            return arrayOfNulls(size)
        }
    }
}
