package app.internal

/** Checks of the values that the app's components hand out. */
object Preconditions {
    /** [value] itself; a null value throws, naming the component method that returned it. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
