package checks

/** Null checks of what the app component hands out; each returns the value it was given. */
object NullChecks {
    /** For a value that the component took from its parent component. */
    @JvmStatic
    fun <T> fromComponent(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    /** For a value that the component took from a static holder. */
    @JvmStatic
    fun <T> fromProvides(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** For any value that must be there; [message] tells what was missing. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
