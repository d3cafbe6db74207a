/*
 * Bundles an appId with accessKey and secretKey and makes them Parcelable; createFromParcel reads
 * the fields in exactly the order writeToParcel writes them.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  配置信息
 */
data class Authorization(val appId:Int,val accessKey:String,var secretKey:String):Parcelable {
    companion object CREATOR : Parcelable.Creator<Authorization> {
        override fun createFromParcel(parcel: Parcel): Authorization {
            // The !! calls throw if a string slot in the parcel holds null.
            return Authorization(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Authorization?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(appId)
            writeString(accessKey)
            writeString(secretKey)
        }
    }
}
