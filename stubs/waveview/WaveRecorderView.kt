// Stand-in for the wave renderer library's view: keeps the settings and the linked data handler,
// draws nothing.
package waveview

import android.content.Context
import android.view.View

class WaveRecorderView private constructor(context: Context) : View(context) {
    private var listener: WaveListener<*>? = null

    fun linkTo(listener: WaveListener<*>) {
        this.listener = listener
    }

    fun release() {
        listener = null
    }

    fun onPause() {}

    fun onResume() {}

    class Builder(private val context: Context) {
        private var backgroundColor = 0

        /**
         * These setters ignore their argument in this stub, so only the background colour reaches
         * the built view.
         */
        fun setLayerCount(count: Int) = this
        fun setWaveCount(count: Int) = this
        fun setWaveHeight(dimenRes: Int) = this
        fun setFooterHeight(dimenRes: Int) = this
        fun setBubbleCount(count: Int) = this
        fun setBubbleSize(dimenRes: Int) = this
        fun setRandomBubbleSize(random: Boolean) = this
        fun setLayerColors(colors: IntArray) = this
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun build(): WaveRecorderView = WaveRecorderView(context).apply { setBackgroundColor(backgroundColor) }
    }
}
