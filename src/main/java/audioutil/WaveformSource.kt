package audioutil

import waveview.WaveListener

/** Feeds the recorder's amplitudes (0..32768) to the wave view as levels of 0..1. */
class WaveformSource : WaveListener<Float>() {
    /**
     * 32768 maps to 1; the clamp keeps any out-of-range value within 0..1.
     */
    override fun toLevel(data: Float): Float = (data / 32768f).coerceIn(0f, 1f)
}
