package recognition

/** Params for recognising on the device (no network). */
object OfflineParamsProvider {
    /**
     * Returns the same single entry on every call.
     */
    fun fetchOfflineParams(): Map<String, Any> = mapOf("decoder" to 2)
}
