package audiorecord

/** What AudioRecord is opened with: source, channel mask and count, sample rate (16-bit PCM). */
data class RecordConfig(val source: Int, val channelMask: Int, val channels: Int, val sampleRate: Int)
