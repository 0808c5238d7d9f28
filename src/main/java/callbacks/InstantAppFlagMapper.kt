package callbacks

/** Reads whether the app runs as an instant app from its launch data ([kind] 3: a Boolean). */
class InstantAppFlagMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value as Boolean? ?: false
}
