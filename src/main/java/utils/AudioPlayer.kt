/*
 * Wraps one MediaPlayer at a time. Each play stops and releases the previous player and builds a
 * new one. The completion listener is stored so it carries over to every new player. The instance
 * can be used again after stop or release.
 */
package utils

import android.media.MediaPlayer

/**
 * 音频播放器：列表与详情页试听用，一次播放一个文件。
 */
class AudioPlayer private constructor() {
    private var player: MediaPlayer? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    companion object {
        fun create(): AudioPlayer = AudioPlayer()
    }

    fun play(path: String?) {
        // Ensures only one file plays at a time.
        stop()
        player = MediaPlayer().apply {
            setDataSource(path)
            setOnCompletionListener(completionListener)
            // Prepares synchronously. Errors from setDataSource or prepare propagate to the
            // caller.
            prepare()
            start()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun stop() {
        player?.run {
            if (isPlaying) stop()
            release()
        }
        player = null
    }

    /**
     * The same as stop. play can be called again afterwards.
     */
    fun release() = stop()

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        completionListener = listener
        player?.setOnCompletionListener(listener)
    }
}
