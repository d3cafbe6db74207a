/*
 * Carries a log id and a list of TasksInfo, and flattens both into an Android Parcel.
 * writeToParcel writes the id, then the list size, then each task inline, and createFromParcel
 * reads them back in that same order because Parcel fields carry no names.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class QueryBean(
    val log_id: String,

    val tasks_info: List<TasksInfo>
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(log_id)
        out.writeInt(tasks_info.size)
        tasks_info.forEach {
            // Tasks are written without a class name, so the reader must call
            // TasksInfo.createFromParcel directly for each one.
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QueryBean> {

        override fun createFromParcel(parcel: Parcel): QueryBean {
            val log_id = parcel.readString()!!
            // The element count written by writeToParcel.
            val tasksInfoLength = parcel.readInt()
            // Presizing to the stored count avoids regrowing the list; a count of zero yields an
            // empty list.
            val tasksInfoList = ArrayList<TasksInfo>(tasksInfoLength)
            repeat(tasksInfoLength) {
                tasksInfoList.add(TasksInfo.createFromParcel(parcel))
            }
            return QueryBean(log_id, tasksInfoList)
        }

        override fun newArray(size: Int): Array<QueryBean?> {
            return arrayOfNulls(size)
        }
    }


}
