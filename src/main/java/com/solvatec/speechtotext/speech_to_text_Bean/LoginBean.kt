/*
 * Carries login state (a nested WxBean, an openId, flags, a Long value and a memberId) and makes
 * it Parcelable so it can travel in an Android Parcel. The nested bean and each nullable Boolean
 * are written as a presence int followed by the value. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.os.Parcel
import android.os.Parcelable

data class LoginBean(
    val wx: WxBean? = null,
    val openId: String? = "",
    val needWxLogin: Boolean? = false,              //  是否需要强制微信登录
    val v_t: Long = 0,                             //   VIP过期时间
    val isVIP: Boolean? = false,                   //   是否已经VIP
    val memberId: String? = ""                      //   会员Id
) : Parcelable {
    /**
     * A leading 0 means null and nothing more is read for that field. For example, needWxLogin =
     * true arrives as 1 then 1, and null arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WxBean.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (wx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wx.writeToParcel(out, flags)
        }
        out.writeString(openId)
        // A null Boolean writes only one int, so the reader must skip the second read. Otherwise
        // every later field shifts.
        if (needWxLogin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (needWxLogin) 1 else 0)
        }
        out.writeLong(v_t)
        if (isVIP == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVIP) 1 else 0)
        }
        out.writeString(memberId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(parcel)
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
