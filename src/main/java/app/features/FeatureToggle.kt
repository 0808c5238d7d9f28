package app.features

/**
 * A switch of the app's behaviour that the screens read as they are drawn (the digital expiration
 * chooser picks its label's text by it). Off until the app turns it on.
 */
object FeatureToggle {
    @Volatile
    private var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
