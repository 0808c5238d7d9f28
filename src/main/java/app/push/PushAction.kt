package app.push

/** The follow-up action of a push notification: its [text] and whether it came while the app was open ([inApp]). */
interface PushAction {
    /** The push's text; null when it has none. */
    val text: String?
        get() = null

    /** Whether the push came while the app was open. */
    val inApp: Boolean
        get() = false

    /** The same as [inApp]. */
    fun isInApp(): Boolean = inApp

    /** The same as [text]. */
    fun message(): String? = text
}
