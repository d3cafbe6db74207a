/*
 * Owns one speech engine and wraps each start with headset handling. start registers a
 * HeadsetReceiver if none is registered, sends audio-route changes to the engine's input device,
 * and starts the engine with the saved params merged with the per-call ones. Both stop and release
 * unregister the receiver and detach the route callback, so the next start registers them again.
 */
package recognizer

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.content.Intent
import audio.AudioRouteManager
import com.solvatec.speechtotext.speech_to_text_tools.baidu.discern.util.bluetooth.HeadsetReceiver
import listener.RecognizerListener
import speechengine.SpeechEngine

/**
 * The app's recogniser: drives the speech engine with the params set once (setParams) plus those of
 * each start. While recognition runs, headset plug events re-route the input to a headset microphone.
 */
class SpeechRecognizer(context: Context, listener: RecognizerListener) {
    /**
     * The receiver is registered on the application context, not on a caller's activity.
     */
    private val context = context.applicationContext
    private val engine = SpeechEngine(this.context).apply { callback = listener }
    private val routes = AudioRouteManager.getInstance(this.context)
    private var params: Map<String, Any> = emptyMap()
    private var headsetReceiver: HeadsetReceiver? = null

    fun setParams(params: Map<String, Any>) {
        this.params = params
    }

    fun start(params: Map<String, Any>) {
        // Repeated starts without a stop register only one receiver.
        if (headsetReceiver == null) {
            headsetReceiver = HeadsetReceiver()
            val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG).apply { addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) }
            context.registerReceiver(headsetReceiver, filter)
        }
        // refreshAudioRoute runs after the callback is set, so the current route reaches the
        // engine before it starts.
        routes.route = { engine.inputDevice = it }
        routes.refreshAudioRoute()
        // On a shared key, the value from this call wins over the one from setParams.
        engine.start(this.params + params)
    }

    fun stop() {
        engine.stop()
        unregisterHeadset()
    }

    /**
     * Same cleanup as stop, but the engine is cancelled instead of stopped.
     */
    fun release() {
        engine.cancel()
        unregisterHeadset()
    }

    private fun unregisterHeadset() {
        headsetReceiver?.let { context.unregisterReceiver(it) }
        headsetReceiver = null
        // Cleared so route changes after stop no longer touch the engine.
        routes.route = null
    }
}
