/*
 * Carries one nullable avatar address through Android parcels. writeToParcel writes the single
 * string and createFromParcel reads it back in the same position.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 微信用户信息
 */
data class WxBean(
    val headimgurl: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headimgurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WxBean> {
        override fun createFromParcel(parcel: Parcel): WxBean {
            // Reads exactly the one string written above, so any new field must be written and
            // read in the same order.
            return WxBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<WxBean?> {
            return arrayOfNulls(size)
        }
    }
}
