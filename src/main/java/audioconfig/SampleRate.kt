package audioconfig

/** Sample rates offered for recording, in Hz. */
enum class SampleRate(val sampleRate: Int) {
    /**
     * Listed from highest to lowest; the value goes unchanged to AudioRecord and the WAV header.
     */
    HZ_48000(48000),
    HZ_44100(44100),
    HZ_32000(32000),
    HZ_22050(22050),
    HZ_16000(16000),
    HZ_11025(11025)
}
