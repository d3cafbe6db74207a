package app.time

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间格式化工具对象。
 *
 * 提供将毫秒时间戳转换为人类可读时间字符串的方法。
 */
object TimeFormatter {

    val instance get() = this

    /**
     * 格式化为 分:秒 格式。
     *
     * @param ms 毫秒时间
     * @return 格式化后的字符串，如 "01:23"
     */
    fun formatMinutesSeconds(ms: Long): String {
        // Minutes are not wrapped at 60, so 3,725,000 ms gives "62:05".
        val minutes = ms / 60000
        val seconds = ms % 60000 / 1000
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * 格式化为 分:秒:毫秒 格式。
     *
     * @param ms 毫秒时间
     * @return 格式化后的字符串，如 "01:23:456"
     */
    fun formatMinutesSecondsMillis(ms: Long): String {
        val minutes = ms / 60000
        val seconds = ms % 60000 / 1000
        // For example, 83,456 ms gives 1 minute, 23 seconds and 456 ms, which prints as
        // "01:23:456".
        val millis = ms % 1000
        return String.format("%02d:%02d:%03d", minutes, seconds, millis)
    }

    /**
     * 格式化为 年-月-日 格式。
     *
     * @param ms 时间戳毫秒数
     * @return 格式化后的日期字符串，如 "2026-05-16"
     */
    fun formatDate(ms: Long): String {
        // A new formatter is built on each call, using the default locale and time zone, so the
        // date depends on the device's zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(ms)
        return sdf.format(date)
    }
}
