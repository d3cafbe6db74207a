package audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Chooses the recogniser's input: a connected headset microphone if there is one, else the
 * built-in microphone (null).
 */
class AudioRouteManager private constructor(private val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var inputDevice: AudioDeviceInfo? = null
        private set

    /** Applies the chosen input to the running recognition. */
    var route: ((AudioDeviceInfo?) -> Unit)? = null

    fun refreshAudioRoute() {
        // The first headset-type input in getDevices' order wins; if there is none, null means the
        // built-in microphone.
        inputDevice = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).firstOrNull { it.type in HEADSET_MICS }
        // Invoked on null too, so a running recognition moves back to the built-in microphone when
        // the headset goes.
        route?.invoke(inputDevice)
    }

    companion object {
        private val HEADSET_MICS = setOf(
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_USB_HEADSET,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        )
        /**
         * Read and written only inside the synchronized getInstance.
         */
        private var instance: AudioRouteManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AudioRouteManager {
            val app = context.applicationContext
            // Holds the application context, so no activity is kept; only a different application
            // context replaces the instance.
            return instance?.takeIf { it.context === app } ?: AudioRouteManager(app).also { instance = it }
        }
    }
}
