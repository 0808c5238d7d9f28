package config

/**
 * The server's on/off flags for the app. No flags are fetched here, so each flag answers the default
 * that its caller gives.
 */
object PopupLiveDataObserver {
    @JvmStatic
    fun getFlag(name: String, appId: String?, defaultValue: Boolean): Boolean = defaultValue
}
