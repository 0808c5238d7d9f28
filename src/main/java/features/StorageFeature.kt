package features

/**
 * Switch for sending the stored events; off until the app turns it on.
 */
object StorageFeature {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
