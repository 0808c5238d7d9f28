package common

/**
 * Whether the SDK may run its background work; the stand-in SDK stays off, so nothing is sent.
 */
object SdkState {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
