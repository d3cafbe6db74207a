// Stand-in for the wave renderer library's data handler: turns audio data into a level for a
// WaveRecorderView (which draws nothing here).
package waveview

import android.content.Context
import android.media.MediaPlayer

abstract class WaveListener<T> {
    @Volatile
    var level: Float = 0f
        private set

    fun onDataReceived(data: T) {
        level = toLevel(data)
    }

    protected abstract fun toLevel(data: T): Float

    open fun stop() {
        level = 0f
    }

    object Factory {
        /** A handler for a playing MediaPlayer; the stand-in has no audio analysis, so its level stays 0. */
        fun fromPlayer(context: Context, player: MediaPlayer): WaveListener<Float> = object : WaveListener<Float>() {
            override fun toLevel(data: Float): Float = data
        }
    }
}
