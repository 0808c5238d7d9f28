package sdk

/** The app's id at the app events service; null while none is set. */
object ClickAction {
    @JvmStatic
    var appId: String? = null
}
