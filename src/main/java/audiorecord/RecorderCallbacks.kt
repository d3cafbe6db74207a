package audiorecord

/** The callbacks a recorder reports to. */
object RecorderCallbacks {
    /**
     * onAudioChunk runs on the recorder's reading thread. The chunk's bytes are overwritten by the
     * next read.
     */
    interface AudioChunkListener {
        fun onAudioChunk(chunk: AudioChunk)
    }

    /** A recorder's settings and the listener that gets each buffer it reads. */
    class RecorderCallback(val config: RecordConfig, val listener: AudioChunkListener)
}
