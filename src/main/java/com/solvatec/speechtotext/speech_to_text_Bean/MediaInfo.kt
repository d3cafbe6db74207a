/*
 * Describes one media file (id, path, optional Uri, timestamps, size, duration, name) plus mutable
 * play, select and selectNumber state, and makes it Parcelable. writeToParcel and the Parcel
 * constructor list fields in the same order. Booleans travel as ints 1 or 0.
 */
package com.solvatec.speechtotext.speech_to_text_Bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 媒体文件信息
 *
 * @property id 文件ID
 * @property path 文件路径
 * @property uri 文件路径的Uri
 * @property lastModified 最后一次修改时间
 * @property size 文件大小
 * @property duration 音频文件时长
 * @property displayName 文件名
 * 本类只负责说明多媒体文件信息
 */

data class MediaInfo(
    val id: Long,
    val path: String,
    val uri: Uri? = null,
    val lastModified: Long,
    val size: Long,
    val duration: Long,
    val displayName: String,
    var play: Boolean,
    var select: Boolean,
    var selectNumber: Int = 0
) : Parcelable {
    /**
     * path and displayName use !!, so a null string in the parcel throws here. The Uri is read
     * with this class's loader and may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(MediaInfo::class.java.classLoader),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(path)
        out.writeParcelable(uri, flags)
        out.writeLong(lastModified)
        out.writeLong(size)
        out.writeLong(duration)
        out.writeString(displayName)
        out.writeInt(if (play) 1 else 0)
        out.writeInt(if (select) 1 else 0)
        // selectNumber goes last, matching the final readInt in the Parcel constructor.
        out.writeInt(selectNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

}
