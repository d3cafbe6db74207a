package listener

import android.os.Handler
import speechengine.SpeechEngine

/**
 * Turns the recogniser's events into Handler messages: what is the status; a final result comes as
 * STATUS_FINISHED with arg2 = 1 and the text in obj.
 */
open class RecognizerListener(private val handler: Handler) : SpeechEngine.Callback {
    override fun onReady() = send(STATUS_READY)

    override fun onSpeechBegin() = send(STATUS_SPEAKING)

    override fun onSpeechEnd() = send(STATUS_RECOGNITION)

    override fun onFinalResult(text: String) {
        // arg1 0 and arg2 1 mark the message as a final result; the text is in obj.
        handler.sendMessage(handler.obtainMessage(STATUS_FINISHED, 0, 1, text))
    }

    override fun onLongSpeechFinish() = send(STATUS_LONG_SPEECH_FINISHED)

    override fun onExit() = send(STATUS_NONE)

    private fun send(status: Int) {
        handler.sendMessage(handler.obtainMessage(status))
    }

    companion object {
        /**
         * Sent as Message.what; STATUS_STOPPED and STATUS_WAITING_READY are never sent from this
         * class.
         */
        const val STATUS_NONE = 2
        const val STATUS_READY = 3
        const val STATUS_SPEAKING = 4
        const val STATUS_RECOGNITION = 5
        const val STATUS_FINISHED = 6
        const val STATUS_LONG_SPEECH_FINISHED = 7
        const val STATUS_STOPPED = 10
        const val STATUS_WAITING_READY = 8001
    }
}
