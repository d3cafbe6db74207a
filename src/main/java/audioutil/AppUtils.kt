package audioutil

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import audioconfig.AudioChannel
import audioconfig.AudioSource
import audioconfig.SampleRate
import audiorecord.RecordConfig

/**
 * shadeColor returns an opaque color (Color.rgb sets full alpha): 200 becomes 160 in each channel.
 * formatSeconds does not wrap hours: 3725 gives 01:02:05.
 */
object AppUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One AudioChannel supplies both the mask and the count, so the two always agree.
     */
    fun getRecordConfig(source: AudioSource, channel: AudioChannel, sampleRate: SampleRate): RecordConfig =
        RecordConfig(source.source, channel.channel, channel.count, sampleRate.sampleRate)

    /** The color a fifth darker, for the wave's background behind its layers. */
    fun shadeColor(color: Int): Int =
        Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5)

    /** Whether dark text reads better on this color (perceived brightness above half). */
    fun isLightColor(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 > 0.5

    /** Seconds as HH:MM:SS. */
    fun formatSeconds(seconds: Int): String =
        String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** Runs the action on the main thread after the delay. */
    fun runDelayed(delayMs: Long, action: () -> Unit) {
        // Runs on the main looper whatever thread calls this.
        mainHandler.postDelayed(action, delayMs)
    }
}
