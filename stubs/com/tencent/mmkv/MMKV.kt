// Stand-in for MMKV (com.tencent.mmkv), whose native library does not load on the JVM: the same
// calls over SharedPreferences, so values survive a restart of the app on the device.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val id: String) {

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            checkNotNull(context) { "MMKV.initialize has not been called" }
            return MMKV("mmkv.default")
        }
    }

    // Looked up on each call, so a handle kept across a restart of the app reads the live store.
    private val prefs: SharedPreferences
        get() = context!!.getSharedPreferences(id, Context.MODE_PRIVATE)

    private fun put(block: SharedPreferences.Editor.() -> Unit): Boolean {
        // SharedPreferences apply makes the value readable at once but writes it to disk later, so
        // a process killed straight after may lose it; the real MMKV writes into a memory-mapped
        // file as it goes.
        prefs.edit().apply(block).apply()
        // Always true in this stub, even if the write later fails, unlike the real MMKV, whose
        // encode reports whether the value was stored.
        return true
    }

    fun encode(key: String, value: String?): Boolean = put { putString(key, value) }
    fun encode(key: String, value: Float): Boolean = put { putFloat(key, value) }
    fun encode(key: String, value: Boolean): Boolean = put { putBoolean(key, value) }
    fun encode(key: String, value: Int): Boolean = put { putInt(key, value) }
    fun encode(key: String, value: Long): Boolean = put { putLong(key, value) }
    fun encode(key: String, value: Double): Boolean = put { putLong(key, value.toRawBits()) }
    fun encode(key: String, value: ByteArray?): Boolean =
        put { putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }
    fun encode(key: String, value: Set<String>?): Boolean = put { putStringSet(key, value) }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put { remove(key) }
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return encode(key, bytes)
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeString(key: String): String? = prefs.getString(key, null)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun decodeBytes(key: String): ByteArray? =
        prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = decodeBytes(key) ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } catch (e: Exception) {
            return null
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        put { remove(key) }
    }
}
