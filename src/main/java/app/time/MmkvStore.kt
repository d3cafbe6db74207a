package app.time

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV 本地键值存储封装对象。
 *
 * 提供基于 MMKV 的简化存取接口。
 */
object MmkvStore {

    /** 全局 MMKV 实例 */
    private var store: MMKV? = MMKV.defaultMMKV()

    val instance get() = this
    val mmkv get() = store

    /**
     * 读取布尔类型值。
     *
     * @param key 存储键名
     * @param default 默认值
     * @return 存储的布尔值，不存在时返回默认值
     */
    fun getBoolean(key: String, default: Boolean): Boolean = store?.decodeBool(key, default) ?: default

    /**
     * 读取字符串类型值。
     *
     * @param key 存储键名
     * @param default 默认值
     * @return 存储的字符串，MMKV 实例不可用时返回 null
     */
    fun getString(key: String, default: String): String = store?.decodeString(key, default) ?: default

    /**
     * 读取整数类型值。
     *
     * @param key 存储键名
     * @param default 默认值
     * @return 存储的整数，不存在时返回默认值
     */
    fun getInt(key: String, default: Int): Int = store?.decodeInt(key, default) ?: default

    /**
     * 获取 MMKV 实例引用，用于直接操作 MMKV。
     */
    fun getStore(): MMKV? = store

    /**
     * 便捷写入方法，根据值类型自动选择对应的写入方式。
     *
     * @param key 存储键名
     * @param value 要存储的值，支持 String、Float、Boolean、Int、Long、Double、ByteArray
     * @return 是否写入成功
     */
    fun put(key: String, value: Any?): Boolean = when (value) {
        is String -> store?.encode(key, value)!!
        is Float -> store?.encode(key, value)!!
        is Boolean -> store?.encode(key, value)!!
        is Int -> store?.encode(key, value)!!
        is Long -> store?.encode(key, value)!!
        is Double -> store?.encode(key, value)!!
        is ByteArray -> store?.encode(key, value)!!
        else -> false
    }

    /**
     * 写入 Parcelable 类型对象。
     *
     * @param key 存储键名
     * @param value 要存储的 Parcelable 对象
     * @return 是否写入成功
     */
    fun encodeParcelable(key: String, value: Parcelable?): Boolean {
        // A null value writes nothing and returns false.
        if (value == null) return false
        // If the store is null, the !! throws instead of returning false. put behaves the same way
        // for every supported type, and unsupported types return false.
        return store?.encode(key, value)!!
    }

    /**
     * 写入字符串集合。
     *
     * @param key 存储键名
     * @param set 字符串集合
     * @return 是否写入成功
     */
    fun encodeSet(key: String, set: Set<String>?): Boolean {
        // A null set writes nothing and returns false.
        if (set == null) return false
        return store?.encode(key, set)!!
    }
}
